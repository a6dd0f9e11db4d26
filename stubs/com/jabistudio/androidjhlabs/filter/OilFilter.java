/*
 * Stand-in for com.jabistudio.androidjhlabs (not served): the oil paint filter on int[] pixels,
 * handing the work on to the served com.jhlabs:filters.
 */
package com.jabistudio.androidjhlabs.filter;

import java.awt.Rectangle;

public class OilFilter extends com.jhlabs.image.OilFilter {

	public int[] filter(int[] src, int width, int height) {
		return filterPixels(width, height, src, new Rectangle(0, 0, width, height));
	}
}
