/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * each colour turned round the hue circle by the degrees given.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageHueFilter extends GPUImageFilter {

	/**
	 * Hue starts at 0, which keeps colours; GPUImage starts at 90 degrees.
	 */
	private float hue;

	public void setHue(float hue) {
		this.hue = hue;
	}

	@Override
	protected int apply(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[0] = ((hsv[0] + hue) % 360 + 360) % 360;
		return Color.HSVToColor(Color.alpha(color), hsv);
	}
}
