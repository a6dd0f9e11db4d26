/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * brightness added to each channel, -1 to 1 of full scale.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageColorMatrixFilter {

	public void setBrightness(float brightness) {
		setRows(new float[][] { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } }, brightness * 255);
	}
}
