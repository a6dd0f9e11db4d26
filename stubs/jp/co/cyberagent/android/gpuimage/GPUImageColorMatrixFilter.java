/*
 * Stand-in for GPUImage 1.x (not served, and it draws with OpenGL ES, which Robolectric lacks):
 * each pixel multiplied by a 4x5 colour matrix (rows red, green, blue, alpha; the last column added, in 0 to 255 units).
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageColorMatrixFilter extends GPUImageFilter {

	protected float[] matrix = {
			1, 0, 0, 0, 0,
			0, 1, 0, 0, 0,
			0, 0, 1, 0, 0,
			0, 0, 0, 1, 0 };

	/**
	 * This takes a 4x5 matrix with offsets, unlike GPUImage's 4x4 matrix, which has none.
	 */
	public void setColorMatrix(float[] colorMatrix) {
		matrix = colorMatrix;
	}

	@Override
	protected int apply(int color) {
		float[] c = { Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) };
		int[] out = new int[4];
		for (int row = 0; row < 4; row++) {
			float v = matrix[row * 5 + 4];
			for (int k = 0; k < 4; k++) {
				v += matrix[row * 5 + k] * c[k];
			}
			out[row] = clamp(v);
		}
		return Color.argb(out[3], out[0], out[1], out[2]);
	}

	/** Sets the colour rows to weights of red, green and blue plus an offset; alpha is kept. */
	protected void setRows(float[][] rgb, float offset) {
		matrix = new float[20];
		for (int row = 0; row < 3; row++) {
			System.arraycopy(rgb[row], 0, matrix, row * 5, 3);
			matrix[row * 5 + 4] = offset;
		}
		matrix[18] = 1;
	}

	/** Rows that give every channel the luminance, each scaled by its own factor. */
	protected static float[][] luminanceRows(float red, float green, float blue) {
		float[] lum = { 0.2125f, 0.7154f, 0.0721f };
		float[] scale = { red, green, blue };
		float[][] rows = new float[3][3];
		for (int row = 0; row < 3; row++) {
			for (int k = 0; k < 3; k++) {
				rows[row][k] = lum[k] * scale[row];
			}
		}
		return rows;
	}
}
