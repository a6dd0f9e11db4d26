/*
 * Checks the effects screen: its fifteen labels, that tapping an effect hands its index back with
 * RESULT_OK and finishes, that Cancel gives RESULT_CANCELED, and that the previews differ as their
 * effects, tested at the icon's centre pixel. A last test runs the Kuwahara filter on a small
 * picture built so that one quadrant is the smoothest.
 */
package com.pn.faceoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The effects screen run from the main screen, its previews, and the Kuwahara filter. */
@RunWith(RobolectricTestRunner.class)
public class FxChooseActivityTest {

	/**
	 * Preview buttons take the id 6001 plus the effect index, so view 6005 is effect 4.
	 */
	private static Bitmap preview(Activity fx, int effect) {
		return ((BitmapDrawable) ((ImageButton) fx.findViewById(6001 + effect)).getDrawable()).getBitmap();
	}

	@Test
	public void pickedEffectGoesBack() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.btnFx).performClick();
		FxChooseActivity fx = Pictures.open(main, FxChooseActivity.class);
		for (int i = 0; i < 15; i++) {
			assertEquals(FxChooseActivity.getFxName(i), ((TextView) fx.findViewById(7001 + i)).getText().toString());
		}
		fx.findViewById(6005).performClick();
		assertEquals(4, FxChooseActivity.fxChosen);
		assertEquals(Activity.RESULT_OK, shadowOf(fx).getResultCode());
		assertTrue(fx.isFinishing());

		fx = Robolectric.setupActivity(FxChooseActivity.class);
		fx.findViewById(R.id.btnFxCancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(fx).getResultCode());
	}

	@Test
	public void previewsDifferAsTheirEffects() {
		FxChooseActivity fx = Robolectric.setupActivity(FxChooseActivity.class);
		Bitmap icon = BitmapFactory.decodeResource(fx.getResources(), R.drawable.ic_launcher);
		int c = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);

		// Effect 0 leaves the icon unchanged, 9 turns each channel to 255 minus itself, and 6
		// gives a grey that differs from the centre colour.
		assertTrue(preview(fx, 0).sameAs(icon));
		assertEquals(Color.rgb(255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c)),
				preview(fx, 9).getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
		int grey = preview(fx, 6).getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
		assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey) && grey != c);
		for (int effect : new int[] { 12, 13, 14 }) {
			assertFalse(FxChooseActivity.getFxName(effect), preview(fx, effect).sameAs(icon));
		}
	}

	@Test
	public void kuwaharaTakesTheSmoothestQuadrantsMean() {
		Bitmap image = Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 7; y++) {
				// Around (3, 3) the quadrant reaching down and right shares only (3, 3) with the
				// rough block: one 240, seven 250s and eight 251s, mean 3998 / 16 = 249.875, which
				// the assertion expects as 249; quadrants holding more of the rough block vary
				// more.
				boolean rough = x < 4 && y < 4;
				image.setPixel(x, y, Color.rgb((x + y) % 2 == 0 ? (rough ? 240 : 250) : (rough ? 250 : 251), 0, 0));
			}
		}
		assertEquals(249, Color.red(new Kuwahara().kuwaharaFilter(image, 7).getPixel(3, 3)));
	}
}
