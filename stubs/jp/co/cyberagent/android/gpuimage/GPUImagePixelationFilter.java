/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * square blocks of the pixel size given, each the colour of its top-left pixel.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePixelationFilter extends GPUImageFilter {

	private int pixel = 1;

	public void setPixel(float pixel) {
		this.pixel = Math.max(1, Math.round(pixel));
	}

	@Override
	protected int[] apply(int[] pixels, int width, int height) {
		int[] out = new int[pixels.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				out[y * width + x] = pixels[(y - y % pixel) * width + x - x % pixel];
			}
		}
		return out;
	}
}
