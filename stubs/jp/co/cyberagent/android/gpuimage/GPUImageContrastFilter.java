/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * contrast about mid-grey: 1 keeps the image, more spreads the colours from 128.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageColorMatrixFilter {

	public void setContrast(float contrast) {
		float c = contrast;
		setRows(new float[][] { { c, 0, 0 }, { 0, c, 0 }, { 0, 0, c } }, 128 * (1 - c));
	}
}
