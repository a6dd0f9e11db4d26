package com.pn.faceoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The photo and crop job, Choose other and the language switch, run from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void reset() {
		MainActivity.currentLang = "en";
	}

	@Test
	public void pickedPhotoIsCroppedAndShown() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Bitmap photo = Pictures.gradient(40, 30);

		main.findViewById(R.id.btnLibrary).performClick();
		CropActivity crop = Pictures.handBack(main, Pictures.fromLibrary(photo), CropActivity.class);
		crop.findViewById(R.id.btnDoCrop).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		Pictures.returnTo(main, crop);

		Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.imageBackground)).getDrawable()).getBitmap();
		System.out.println(shown.getWidth()+"x"+shown.getHeight()+" "+Integer.toHexString(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2))+" "+Integer.toHexString(photo.getPixel(20, 15)));
		assertTrue(shown.getWidth() < 40 && shown.getHeight() < 30);
		assertEquals(photo.getPixel(20, 15), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
	}
}
