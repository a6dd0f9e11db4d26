/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * each pixel turned to its luminance, tinted toward the colour given (0 to 255 a channel).
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageColorMatrixFilter {

	public void setColorRed(float red, float green, float blue) {
		setRows(luminanceRows(red / 255, green / 255, blue / 255), 0);
	}
}
