/*
 * Follows a photo from the picker through the crop screen into the main screen's background, with
 * and without rotation, then Choose other, which sends MainActivity back to the library picker or
 * the camera, and the language toggle as the crop screen's labels show it.
 */
package com.pn.faceoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The photo and crop job, Choose other and the language switch, run from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void reset() {
		// switchLanguage compares with ==, so the static is reset to the literal "en" before each
		// test.
		MainActivity.currentLang = "en";
	}

	@Test
	public void pickedPhotoIsCroppedAndShown() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Red steps by 6 along x and green by 8 along y, reaching 234 and 232 here, so every pixel
		// differs and a shown pixel locates its source.
		Bitmap photo = Pictures.gradient(40, 30);

		main.findViewById(R.id.btnLibrary).performClick();
		Pictures.handBack(main, Pictures.fromLibrary(photo));
		CropActivity crop = Pictures.open(main, CropActivity.class);
		crop.findViewById(R.id.btnDoCrop).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		Pictures.returnTo(main, crop);

		Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.imageBackground)).getDrawable()).getBitmap();
		// The crop is smaller than the photo yet centred: its middle pixel is the photo's centre,
		// (20, 15).
		assertTrue(shown.getWidth() < 40 && shown.getHeight() < 30);
		assertEquals(photo.getPixel(20, 15), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
	}

	@Test
	public void rotatedPhotoIsCroppedTurned() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Bitmap photo = Pictures.gradient(40, 30);

		Bitmap shown = cropTurned(main, photo, R.id.btnRotateRight);
		// After a right turn the crop is 24 by 32, four fifths of the photo's 30 and 40 sides
		// turned.
		assertEquals(24, shown.getWidth());
		assertEquals(32, shown.getHeight());
		assertEquals(photo.getPixel(20, 14), shown.getPixel(12, 16));

		// A left turn undoes the right one: 32 by 24 again, with the photo's centre back in the
		// middle.
		shown = cropTurned(main, photo, R.id.btnRotateRight, R.id.btnRotateLeft);
		assertEquals(32, shown.getWidth());
		assertEquals(24, shown.getHeight());
		assertEquals(photo.getPixel(20, 15), shown.getPixel(16, 12));
	}

	/** Picks the photo, taps the rotate buttons on the crop screen, crops, and gives what is shown. */
	private static Bitmap cropTurned(MainActivity main, Bitmap photo, int... buttons) {
		main.findViewById(R.id.btnLibrary).performClick();
		Pictures.handBack(main, Pictures.fromLibrary(photo));
		CropActivity crop = Pictures.open(main, CropActivity.class);
		for (int button : buttons) {
			crop.findViewById(button).performClick();
			// Lets any work the button posted to the main looper run before the next tap or the
			// crop.
			shadowOf(Looper.getMainLooper()).idle();
		}
		crop.findViewById(R.id.btnDoCrop).performClick();
		Pictures.returnTo(main, crop);
		return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.imageBackground)).getDrawable()).getBitmap();
	}

	@Test
	public void chooseOtherTakesOrPicksAgain() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Bitmap photo = Pictures.gradient(40, 30);
		main.findViewById(R.id.btnCamera).performClick();
		Pictures.handBack(main, Pictures.fromCamera(photo));
		CropActivity crop = Pictures.open(main, CropActivity.class);
		assertTrue(photo.sameAs(MainActivity.cropBM));

		// Library: the picker opens again
		crop.findViewById(R.id.btnChooseOther).performClick();
		// Item 1 sets resultCode 20, on which MainActivity opens the library picker again.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(20, CropActivity.resultCode);
		Pictures.returnTo(main, crop);
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());

		// Camera: the camera opens again
		crop = Robolectric.setupActivity(CropActivity.class);
		crop.findViewById(R.id.btnChooseOther).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The crop request is answered with RESULT_OK; item 0 left resultCode at 19, so
		// MainActivity opens the camera.
		shadowOf(main).receiveResult(new Intent(main, CropActivity.class), Activity.RESULT_OK, null);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void languageSwitchReachesTheScreens() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The button toggles the language: the first tap turns "en" into "vn", and screens created
		// afterwards show the vn strings.
		main.findViewById(R.id.btnEnglish).performClick();
		CropActivity crop = Robolectric.setupActivity(CropActivity.class);
		assertEquals(main.getString(R.string.crop_vn), ((Button) crop.findViewById(R.id.btnDoCrop)).getText().toString());
		assertEquals(main.getString(R.string.chooseother_vn), ((Button) crop.findViewById(R.id.btnChooseOther)).getText().toString());

		main.findViewById(R.id.btnEnglish).performClick();
		crop = Robolectric.setupActivity(CropActivity.class);
		assertEquals(main.getString(R.string.crop_en), ((Button) crop.findViewById(R.id.btnDoCrop)).getText().toString());
	}
}
