package com.pn.faceoff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import java.io.FileNotFoundException;

/**
 * Main screen: the photo with the items placed over it, and the buttons that open the other
 * screens. The other screens read the statics below.
 */
public class MainActivity extends Activity implements OnSeekBarChangeListener {

	// Request codes
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_LIBRARY = 2;
	private static final int REQUEST_CROP = 3;
	private static final int REQUEST_ITEM = 4;
	private static final int REQUEST_FRAME = 5;
	private static final int REQUEST_FX = 6;
	private static final int REQUEST_FONT = 7;
	// Item types 8 and 9 from the item screen: a custom item from the camera or the library
	private static final int REQUEST_ITEM_CAMERA = 8;
	private static final int REQUEST_ITEM_LIBRARY = 9;

	// The screens compare it with ==, so it only ever holds the literals "en" and "vn"
	public static String currentLang = "en";
	public static Bitmap cropBM; // photo handed to the crop screen
	public static String saveText; // text of the text screen
	public static int colorChoosen = Color.RED; // colour of that text

	ImageView imageBackground;
	ViewGroup itemView;
	ChibiItem lastItem; // item placed last, which the sliders change

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		imageBackground = (ImageView) findViewById(R.id.imageBackground);
		itemView = (ViewGroup) findViewById(R.id.itemView);
		((SeekBar) findViewById(R.id.alphaSlider)).setOnSeekBarChangeListener(this);
		((SeekBar) findViewById(R.id.brightnessSlider)).setOnSeekBarChangeListener(this);

		// The text is set only while saveText is null. Because it is static, typed text outlives a
		// recreated screen.
		if (saveText == null) {
			saveText = getString(R.string.sampletext_en);
		}
	}

	public void captureFromCamera(View view) {
		pickPicture(REQUEST_CAMERA);
	}

	public void captureFromLibrary(View view) {
		pickPicture(REQUEST_LIBRARY);
	}

	// Takes a photo for the camera's request codes, else picks one from the library
	private void pickPicture(int requestCode) {
		// The request code comes back to onActivityResult, which tells a photo from a custom item
		// by that code.
		startActivityForResult(isCamera(requestCode) ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				: new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
	}

	private static boolean isCamera(int requestCode) {
		return requestCode == REQUEST_CAMERA || requestCode == REQUEST_ITEM_CAMERA;
	}

	public void openItems(View view) {
		startActivityForResult(new Intent(this, ItemChooseActivity.class), REQUEST_ITEM);
	}

	public void openFrames(View view) {
		startActivityForResult(new Intent(this, FrameChooseActivity.class), REQUEST_FRAME);
	}

	public void openFx(View view) {
		startActivityForResult(new Intent(this, FxChooseActivity.class), REQUEST_FX);
	}

	public void openText(View view) {
		startActivityForResult(new Intent(this, FontChooseActivity.class), REQUEST_FONT);
	}

	public void switchLanguage(View view) {
		// Any value other than the "en" literal flips to "en".
		currentLang = currentLang == "en" ? "vn" : "en";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled screens are dropped here, so cropBM, saveText and colorChoosen keep their old
		// values.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case REQUEST_CAMERA:
		case REQUEST_LIBRARY:
			// cropBM is set before the crop screen starts, because that screen reads it.
			cropBM = readPicture(requestCode, data);
			startActivityForResult(new Intent(this, CropActivity.class), REQUEST_CROP);
			break;
		case REQUEST_CROP:
			// 19 and 20 are the crop screen's Choose other: camera or library again
			if (CropActivity.resultCode == 19) {
				pickPicture(REQUEST_CAMERA);
			} else if (CropActivity.resultCode == 20) {
				pickPicture(REQUEST_LIBRARY);
			} else {
				imageBackground.setImageBitmap(CropActivity.croppedImage);
			}
			break;
		case REQUEST_ITEM:
			// The custom types share their numbers with the request codes, so the picture's answer
			// later returns with its type as requestCode.
			if (ItemChooseActivity.chibiChosenType == REQUEST_ITEM_CAMERA) {
				pickPicture(REQUEST_ITEM_CAMERA);
			} else if (ItemChooseActivity.chibiChosenType == REQUEST_ITEM_LIBRARY) {
				pickPicture(REQUEST_ITEM_LIBRARY);
			} else {
				placeItem(ItemChooseActivity.chibiChosenType, ItemChooseActivity.chibiChosen, null);
			}
			break;
		case REQUEST_ITEM_CAMERA:
		case REQUEST_ITEM_LIBRARY:
			// The request code becomes the item's type (8 or 9), and a custom item has index 0.
			placeItem(requestCode, 0, readPicture(requestCode, data));
			break;
		case REQUEST_FONT:
			saveText = FontChooseActivity.textTyped;
			colorChoosen = FontChooseActivity.colorChoosen;
			break;
		default:
			// The frame and the effect picked stay in frameChosen and fxChosen
			break;
		}
	}

	// The camera hands back its bitmap in "data"; the library a Uri to decode
	private Bitmap readPicture(int requestCode, Intent data) {
		if (isCamera(requestCode)) {
			// The camera gives its bitmap in the "data" extra, not as a Uri.
			return (Bitmap) data.getExtras().get("data");
		}
		try {
			return BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
		} catch (FileNotFoundException e) {
			// Content that cannot be opened yields null, and that null is passed on as the
			// picture.
			return null;
		}
	}

	// Places an item over the photo: a grid item by its drawable, a custom one by its picture
	private void placeItem(int type, int idx, Bitmap picture) {
		ChibiItem item = new ChibiItem(this);
		item.chibiType = type;
		item.chibiIdx = idx;
		if (type < REQUEST_ITEM_CAMERA) { // grid types lie below the custom types 8 and 9
			item.prefix = ItemChooseActivity.itemPrefix[type];
			// The "" makes this string concatenation: prefix 'd' and idx 5 give "d5", while 'd' +
			// 5 alone would be the int 105.
			item.setImageResource(getResources().getIdentifier(item.prefix + "" + idx, "drawable", getPackageName()));
		} else {
			item.originBm = picture;
			item.setImageBitmap(picture);
		}
		item.setBackgroundColor(Color.TRANSPARENT);
		itemView.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		// Each new item takes over the sliders from the one placed before it.
		lastItem = item;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The sliders do nothing until an item has been placed.
		if (lastItem == null) {
			return;
		}
		// Any slider other than alpha is treated as brightness.
		if (seekBar.getId() == R.id.alphaSlider) {
			lastItem.setItemAlpha(progress);
		} else {
			lastItem.setItemBrightness(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
