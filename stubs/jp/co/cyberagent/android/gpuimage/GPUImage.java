/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * runs the set filter on the CPU over a copy of the bitmap.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

	private GPUImageFilter filter = new GPUImageFilter();

	/**
	 * The context is ignored here; GPUImage throws without OpenGL ES 2.0.
	 */
	public GPUImage(Context context) {
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
	}

	/** Returns a new ARGB_8888 bitmap; the input is only read. */
	public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return Bitmap.createBitmap(filter.apply(pixels, width, height), width, height,
				Bitmap.Config.ARGB_8888);
	}
}
