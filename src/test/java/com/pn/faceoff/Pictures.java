package com.pn.faceoff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Test helpers: pictures to hand back as the camera or gallery would, and screen results. */
class Pictures {

	/** A picture whose pixels all differ: red by x, green by y. */
	static Bitmap gradient(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// Color.rgb does not clamp, so a value over 255 spills into the next channel.
				// Widths up to 43 and heights up to 32 keep every pixel in range and distinct.
				bitmap.setPixel(x, y, Color.rgb(x * 6, y * 8, 100));
			}
		}
		return bitmap;
	}

	/** The gallery's answer: a Uri whose content is the picture as PNG. */
	static Intent fromLibrary(Bitmap picture) {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// PNG is lossless, so the decoded picture matches with sameAs.
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		// nanoTime gives every call a new Uri, so one registered stream never answers another
		// call. Each stream can be read only once.
		Uri uri = Uri.parse("content://pictures/" + System.nanoTime());
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		return new Intent().setData(uri);
	}

	/** The camera's answer: the bitmap in the "data" extra. */
	static Intent fromCamera(Bitmap picture) {
		return new Intent().putExtra("data", picture);
	}

	/** Hands data back, as the camera or gallery would, for the activity's last request. */
	static void handBack(Activity activity, Intent data) {
		ShadowActivity shadow = shadowOf(activity);
		// getNextStartedActivityForResult takes the request off the queue, so each call answers
		// exactly one request.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
	}

	/** Starts the screen that the activity has just opened. */
	static <T extends Activity> T open(Activity activity, Class<T> screen) {
		// This takes the started intent off the queue and fails when another screen was opened.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(screen.getName())) {
			throw new AssertionError("opened " + intent);
		}
		// The screen is built with the very intent started, so returnTo can pass
		// screen.getIntent() and match the request code.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Hands a finished screen's result back to the activity that opened it. */
	static void returnTo(Activity activity, Activity screen) {
		ShadowActivity result = shadowOf(screen);
		shadowOf(activity).receiveResult(screen.getIntent(), result.getResultCode(), result.getResultIntent());
	}
}
