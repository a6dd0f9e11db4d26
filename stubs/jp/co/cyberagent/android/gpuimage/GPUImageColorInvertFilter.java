/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * each colour channel turned to 255 minus itself.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorInvertFilter extends GPUImageColorMatrixFilter {

	public GPUImageColorInvertFilter() {
		setRows(new float[][] { { -1, 0, 0 }, { 0, -1, 0 }, { 0, 0, -1 } }, 255);
	}
}
