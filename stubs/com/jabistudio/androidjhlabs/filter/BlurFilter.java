/*
 * Stand-in for com.jabistudio.androidjhlabs (not served): the 3x3 blur on int[] pixels, handing the
 * work on to the served com.jhlabs:filters.
 */
package com.jabistudio.androidjhlabs.filter;

public class BlurFilter extends com.jhlabs.image.BlurFilter {

	public int[] filter(int[] src, int width, int height) {
		int[] dest = new int[src.length];
		convolve(getKernel(), src, dest, width, height, getUseAlpha(), getEdgeAction());
		return dest;
	}
}
