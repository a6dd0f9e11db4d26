/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * a brown sepia tone.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageColorMatrixFilter {

	public GPUImageSepiaFilter() {
		setRows(new float[][] {
				{ 0.393f, 0.769f, 0.189f },
				{ 0.349f, 0.686f, 0.168f },
				{ 0.272f, 0.534f, 0.131f } }, 0);
	}
}
