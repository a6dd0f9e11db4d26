package com.pn.faceoff;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

/**
 * Colour picker: bars for hue (0 to 360), saturation and value (0 to 100) above a swatch of the
 * colour they make, starting from the given colour. OK hands that colour to the listener, Cancel
 * hands nothing.
 */
public class HSVColorPickerDialog extends AlertDialog implements OnSeekBarChangeListener {

	public interface OnColorSelectedListener {
		void colorSelected(Integer color);
	}

	// Hue, saturation and value bars
	final SeekBar[] bars = new SeekBar[3];
	private final View swatch;

	/**
	 * The listener is called only from OK, never from Cancel or from moving a bar.
	 */
	public HSVColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
		super(context);

		float[] hsv = new float[3];
		Color.colorToHSV(initialColor, hsv);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		swatch = new View(context);
		layout.addView(swatch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));

		for (int i = 0; i < 3; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(i == 0 ? 360 : 100);
			// Hue stays in degrees, while saturation and value become 0 to 100, so 0.5 turns into
			// 50. The * binds before ?:, so only those two are scaled.
			bars[i].setProgress(Math.round(i == 0 ? hsv[0] : hsv[i] * 100));
			// This is attached after setProgress, so the initial values fire no callback. getColor
			// would otherwise read bars the loop has not built yet.
			bars[i].setOnSeekBarChangeListener(this);
			layout.addView(bars[i]);
		}
		// No callback painted the swatch during the loop, so it is painted once here.
		swatch.setBackgroundColor(getColor());
		setView(layout);

		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.colorSelected(getColor());
			}
		});
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
	}

	// The colour the bars make
	private int getColor() {
		// Hue 240 with saturation and value at 100 gives 0xFF0000FF, pure blue.
		return Color.HSVToColor(new float[] { bars[0].getProgress(), bars[1].getProgress() / 100f,
				bars[2].getProgress() / 100f });
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		swatch.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
