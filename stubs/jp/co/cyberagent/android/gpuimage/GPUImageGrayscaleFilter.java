/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * each pixel turned to its luminance grey.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageColorMatrixFilter {

	public GPUImageGrayscaleFilter() {
		setRows(luminanceRows(1, 1, 1), 0);
	}
}
