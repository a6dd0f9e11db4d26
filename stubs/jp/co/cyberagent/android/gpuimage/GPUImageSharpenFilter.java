/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * each pixel pushed away from its four neighbours by the sharpness given.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {

	private float sharpness;

	public void setSharpness(float sharpness) {
		this.sharpness = sharpness;
	}

	@Override
	protected int[] apply(int[] pixels, int width, int height) {
		int[] out = new int[pixels.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int c = pixels[y * width + x];
				int[] around = {
						pixels[y * width + Math.max(x - 1, 0)],
						pixels[y * width + Math.min(x + 1, width - 1)],
						pixels[Math.max(y - 1, 0) * width + x],
						pixels[Math.min(y + 1, height - 1) * width + x] };
				int sharpened = c & 0xff000000;
				for (int shift = 16; shift >= 0; shift -= 8) {
					float v = ((c >> shift) & 0xff) * (1 + 4 * sharpness);
					for (int n : around) {
						v -= sharpness * ((n >> shift) & 0xff);
					}
					sharpened |= clamp(v) << shift;
				}
				out[y * width + x] = sharpened;
			}
		}
		return out;
	}
}
