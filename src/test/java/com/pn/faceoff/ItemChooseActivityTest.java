/*
 * Runs the item and frame screens from MainActivity. A grid item comes back as type and index and
 * is placed over the photo, where the alpha and brightness sliders act on it; the library choice
 * leads MainActivity on to the picker and places the decoded picture instead; frames only hand
 * their index back; Cancel places and starts nothing.
 */
package com.pn.faceoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The item and frame screens run from the main screen, and the item placed over the photo. */
@RunWith(RobolectricTestRunner.class)
public class ItemChooseActivityTest {

	private static ItemChooseActivity openItems(MainActivity main) {
		main.findViewById(R.id.btnItems).performClick();
		return Pictures.open(main, ItemChooseActivity.class);
	}

	private static ViewGroup items(MainActivity main) {
		return (ViewGroup) main.findViewById(R.id.itemView);
	}

	@Test
	public void pickedItemIsPlacedAndFaded() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ItemChooseActivity screen = openItems(main);
		// The ids stop at 1018 and 2066, which bounds the two item grids.
		assertNotNull(screen.findViewById(1018));
		assertNull(screen.findViewById(1019));
		assertNotNull(screen.findViewById(2066));
		assertNull(screen.findViewById(2067));

		// The second tab shows its grid and hides the first.
		screen.findViewById(R.id.btnItem1).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.itemsScroll1).getVisibility());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.itemsScroll0).getVisibility());
		// Button 2006 comes back as type 1, index 5; placeItem finds the drawable by name, the
		// prefix followed by the index, here d5.
		screen.findViewById(2006).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		Pictures.returnTo(main, screen);

		ChibiItem item = (ChibiItem) items(main).getChildAt(0);
		assertEquals(1, item.chibiType);
		assertEquals(5, item.chibiIdx);
		assertEquals('d', item.prefix);
		assertNotNull(item.getDrawable());

		((SeekBar) main.findViewById(R.id.alphaSlider)).setProgress(128);
		assertEquals(128, item.getImageAlpha());
		((SeekBar) main.findViewById(R.id.brightnessSlider)).setProgress(80);
		assertEquals(80, item.currBrightness);
	}

	@Test
	public void itemFromTheLibraryPlacesThePicture() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ItemChooseActivity screen = openItems(main);
		// The item screen returns type 9, on which MainActivity starts the library picker under
		// request code 9.
		screen.findViewById(R.id.btnItemLibrary).performClick();
		Pictures.returnTo(main, screen);
		Bitmap picture = Pictures.gradient(20, 10);
		// PNG is lossless, so the decoded picture matches the original pixel for pixel.
		Pictures.handBack(main, Pictures.fromLibrary(picture));

		ChibiItem item = (ChibiItem) items(main).getChildAt(0);
		assertEquals(9, item.chibiType);
		assertTrue(picture.sameAs(item.originBm));
	}

	@Test
	public void pickedFrameGoesBack() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.btnFrames).performClick();
		FrameChooseActivity screen = Pictures.open(main, FrameChooseActivity.class);
		assertNotNull(screen.findViewById(3032));
		assertNull(screen.findViewById(3033));
		screen.findViewById(3010).performClick();
		assertEquals(9, FrameChooseActivity.frameChosen);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void cancelPlacesNothing() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ItemChooseActivity items = openItems(main);
		items.findViewById(R.id.btnItemChooseCancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(items).getResultCode());
		Pictures.returnTo(main, items);
		assertEquals(0, items(main).getChildCount());
		// open already took the item screen's intent, so null means nothing new was started after
		// Cancel.
		assertNull(shadowOf(main).getNextStartedActivity());

		FrameChooseActivity frames = Robolectric.setupActivity(FrameChooseActivity.class);
		frames.findViewById(R.id.btnFrameCancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(frames).getResultCode());
	}
}
