/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * colours darkened with the distance from the centre (fractions of the size), black from the end distance on.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;
import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {

	private PointF center = new PointF(0.5f, 0.5f);
	private float end = 0.75f;

	public void setVignetteCenter(PointF center) {
		this.center = center;
	}

	public void setVignetteEnd(float end) {
		this.end = end;
	}

	@Override
	protected int[] apply(int[] pixels, int width, int height) {
		int[] out = new int[pixels.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int c = pixels[y * width + x];
				float d = (float) Math.hypot((x + 0.5f) / width - center.x, (y + 0.5f) / height - center.y);
				// This fades linearly from the centre; GPUImage starts fading at a start distance,
				// by smoothstep.
				float f = Math.max(0, 1 - d / end);
				out[y * width + x] = Color.argb(Color.alpha(c), clamp(Color.red(c) * f),
						clamp(Color.green(c) * f), clamp(Color.blue(c) * f));
			}
		}
		return out;
	}
}
