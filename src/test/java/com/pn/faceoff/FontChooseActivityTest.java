/*
 * Drives the text screen through MainActivity: each test opens it from the add-text button,
 * changes the text or colour, finishes it and hands its result back, then checks the statics that
 * MainActivity and FontChooseActivity share. Confirming copies text and colour into MainActivity,
 * while Cancel, in the dialog or on the screen, leaves them as they were.
 */
package com.pn.faceoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The text screen run from the main screen: text, font and colour kept or left. */
@RunWith(RobolectricTestRunner.class)
public class FontChooseActivityTest {

	/**
	 * The statics live on between tests; null lets MainActivity.onCreate put the sample text back,
	 * and red is the colour both tests start from.
	 */
	@Before
	public void reset() {
		MainActivity.saveText = null;
		MainActivity.colorChoosen = Color.RED;
	}

	/**
	 * Pictures.open builds the screen from the very intent MainActivity started, so its result can
	 * be handed back to the right request.
	 */
	private static FontChooseActivity open(MainActivity main) {
		main.findViewById(R.id.btnAddText).performClick();
		return Pictures.open(main, FontChooseActivity.class);
	}

	private static EditText text(Activity font) {
		return (EditText) font.findViewById(R.id.textEdit);
	}

	private static HSVColorPickerDialog pickColor(Activity font) {
		font.findViewById(R.id.btnColorChoose).performClick();
		return (HSVColorPickerDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void typedTextAndColourAreKept() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		FontChooseActivity font = open(main);
		assertEquals(main.getString(R.string.sampletext_en), text(font).getText().toString());
		assertNotNull(font.findViewById(4019));

		Typeface before = text(font).getTypeface();
		font.findViewById(4005).performClick();
		assertEquals(4, FontChooseActivity.fontChosen);
		assertNotSame(before, text(font).getTypeface());

		text(font).setText("Hello");
		HSVColorPickerDialog dialog = pickColor(font);
		// From red (hue 0, saturation and value bars at 100), a hue of 240 makes pure blue,
		// 0xFF0000FF.
		dialog.bars[0].setProgress(240);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button click reaches the dialog's listener through a message on the main looper, so
		// the looper is idled before the colour is read.
		shadowOf(Looper.getMainLooper()).idle();
		font.findViewById(R.id.btnFontChoose).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(font).getResultCode());
		Pictures.returnTo(main, font);

		assertEquals("Hello", MainActivity.saveText);
		assertEquals(0xFF0000FF, MainActivity.colorChoosen);
		font = open(main);
		assertEquals("Hello", text(font).getText().toString());
		assertEquals(0xFF0000FF, text(font).getCurrentTextColor());
	}

	@Test
	public void cancelKeepsTextAndColour() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Set after onCreate has already filled in the sample text, so the screen opens showing
		// Hello.
		MainActivity.saveText = "Hello";
		FontChooseActivity font = open(main);

		// Cancel in the dialog keeps the colour
		HSVColorPickerDialog dialog = pickColor(font);
		dialog.bars[0].setProgress(120);
		// The negative button has no listener, so the hue of 120 is dropped and the colour stays
		// red.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.RED, FontChooseActivity.colorChoosen);

		// Cancel on the screen keeps the text
		text(font).setText("Bye");
		font.findViewById(R.id.btnFontCancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(font).getResultCode());
		// MainActivity returns at once on any result but RESULT_OK, so Bye never reaches saveText.
		Pictures.returnTo(main, font);
		assertEquals("Hello", MainActivity.saveText);
		assertEquals(Color.RED, MainActivity.colorChoosen);
	}
}
