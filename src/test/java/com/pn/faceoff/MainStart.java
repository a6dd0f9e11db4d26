/*
 * Runs MainActivity under Robolectric and walks its content view depth first, printing each
 * control with an app resource id by name, with its text, its slider position, or its class.
 */
package com.pn.faceoff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (README): runs MainActivity in Robolectric and prints its controls. Asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class MainStart {

	@Test
	public void start() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		print(main.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	private void print(View view) {
		// A positive id with top byte 0x7f comes from the app's own resources; views without an id
		// or with framework ids are not printed, though their children are still walked.
		if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
			String name = view.getResources().getResourceEntryName(view.getId());
			String shows = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\""
					: view instanceof SeekBar ? ((SeekBar) view).getProgress() + " of " + ((SeekBar) view).getMax()
					: view.getClass().getSimpleName();
			System.out.println(name + ": " + shows);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
