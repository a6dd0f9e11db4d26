/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * each colour moved toward (below 1) or away from (above 1) its luminance.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageColorMatrixFilter {

	public void setSaturation(float saturation) {
		float[][] rows = luminanceRows(1 - saturation, 1 - saturation, 1 - saturation);
		for (int i = 0; i < 3; i++) {
			rows[i][i] += saturation;
		}
		setRows(rows, 0);
	}
}
