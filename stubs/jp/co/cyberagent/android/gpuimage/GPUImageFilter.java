/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * the base filter, which leaves the image as it is.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

	/** Returns the filtered ARGB pixels of a width x height image, row by row. */
	protected int[] apply(int[] pixels, int width, int height) {
		int[] out = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			out[i] = apply(pixels[i]);
		}
		return out;
	}

	/** Returns the filtered colour of one pixel. */
	protected int apply(int color) {
		return color;
	}

	static int clamp(float value) {
		return Math.max(0, Math.min(255, Math.round(value)));
	}
}
