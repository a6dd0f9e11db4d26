/*
 * Smooths a bitmap by giving each pixel the mean colour of the least varied of four square
 * quadrants around it. kuwaharaFilter visits every pixel and calls processPixel. processPixel
 * measures each quadrant with calculateNaiveVariance and sorts the resulting AreaInfo records with
 * AreaInfoComparator. No state is kept between calls.
 */
package com.pn.faceoff;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Kuwahara {
	public Bitmap kuwaharaFilter(Bitmap image, int n) {

		// The result is a separate ARGB_8888 bitmap and the input is only read, so quadrants
		// always sample original pixels rather than already-filtered ones.
		Bitmap postImage = Bitmap.createBitmap(image.getWidth(),
				image.getHeight(), Bitmap.Config.ARGB_8888);

		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				int rgb = processPixel(image, x, y, n);
				postImage.setPixel(x, y, rgb);
			}
		}

		return postImage;
	}

	private int processPixel(Bitmap image, int x, int y, int n) {
		int r = -1;

		// only odd window sizes are supported
		if (n % 2 == 0) {
			return r;
		}

		// The quadrant side is half the window rounded up. For n = 5 this gives 3, so quadrant A
		// spans x-2..x and D spans x..x+2, and they overlap on the centre row and column.
		int areaLength = (n + 1) / 2;

		// four overlapping quadrants that all share the pixel (x, y)
		AreaInfo areaA = calculateNaiveVariance(image, x - (areaLength - 1), y
				- (areaLength - 1), areaLength);
		AreaInfo areaB = calculateNaiveVariance(image, x, y - (areaLength - 1),
				areaLength);
		AreaInfo areaC = calculateNaiveVariance(image, x - (areaLength - 1), y,
				areaLength);
		AreaInfo areaD = calculateNaiveVariance(image, x, y, areaLength);

		ArrayList<AreaInfo> list = new ArrayList<AreaInfo>();
		list.add(areaA);
		list.add(areaB);
		list.add(areaC);
		list.add(areaD);

		// Sorting puts the quadrant with the lowest total variance first, which is the one taken
		// by get(0).
		Collections.sort(list, new AreaInfoComparator());

		AreaInfo leastVariance = list.get(0);

		r = Color.rgb((int) leastVariance.mMeanRed,
				(int) leastVariance.mMeanGreen, (int) leastVariance.mMeanBlue);
		return r;
	}

	private AreaInfo calculateNaiveVariance(Bitmap image, int x, int y, int n) {
		// The end bounds are computed before clipping, so a quadrant hanging off the image keeps
		// only its in-image pixels. For example, at x = 0 with n = 3, quadrant A covers only
		// column 0.
		int xEnd = x + n;
		int yEnd = y + n;

		int mRed = 0;
		int mBlue = 0;
		int mGreen = 0;

		int eRed = 0;
		int eBlue = 0;
		int eGreen = 0;

		if (x < 0) {
			x = 0;
		}

		if (y < 0) {
			y = 0;
		}

		if (xEnd > image.getWidth()) {
			xEnd = image.getWidth();
		}

		if (yEnd > image.getHeight()) {
			yEnd = image.getHeight();
		}

		int areaSize = (xEnd - x) * (yEnd - y);

		int red, blue, green;

		for (int i = x; i < xEnd; i++) {
			for (int j = y; j < yEnd; j++) {
				int rgb = image.getPixel(i, j);
				red = Color.red(rgb);
				green = Color.green(rgb);
				blue = Color.blue(rgb);

				mRed += red;
				mGreen += green;
				mBlue += blue;

				eRed += red * red;
				eGreen += green * green;
				eBlue += blue * blue;
			}
		}

		// Means are taken in double, so sums 10 over 4 pixels give 2.5, not a floored 2.0.
		double meanRed = (double) mRed / areaSize;
		double meanBlue = (double) mBlue / areaSize;
		double meanGreen = (double) mGreen / areaSize;

		// Sample variance via sum of squares minus sum times mean; a one-pixel area (n == 1, or a
		// quadrant clipped to a corner pixel) has none, so it counts as the roughest.
		double varianceRed = (eRed - mRed * meanRed) / (areaSize - 1);
		double varianceBlue = (eBlue - mBlue * meanBlue) / (areaSize - 1);
		double varianceGreen = (eGreen - mGreen * meanGreen) / (areaSize - 1);

		double totalVariance = areaSize > 1 ? varianceRed + varianceBlue + varianceGreen
				: Double.POSITIVE_INFINITY;

		return new AreaInfo(totalVariance, meanRed, meanBlue, meanGreen);
	}

	private class AreaInfo {

		/**
		 * Holds one quadrant's variance summed over all three channels, plus its per-channel
		 * means, which become the output colour.
		 */
		AreaInfo(double totalV, double mRed, double mBlue, double mGreen) {
			mTotalVariance = totalV;
			mMeanRed = mRed;
			mMeanBlue = mBlue;
			mMeanGreen = mGreen;
		}

		public double mMeanRed = 0;
		public double mMeanBlue = 0;
		public double mMeanGreen = 0;
		public double mTotalVariance = 0;
	}

	private class AreaInfoComparator implements Comparator<AreaInfo> {
		public int compare(AreaInfo a1, AreaInfo a2) {
			return a1.mTotalVariance > a2.mTotalVariance ? 1 : -1;
		}
	}
}
