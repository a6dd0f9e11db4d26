/*
 * Holds a title, icon and launch Intent describing one choice.
 */
package com.pn.faceoff;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {
	
	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;

}
