/*
 * Shows a scrollable grid of fifteen image effects, each previewed by running it on the app icon,
 * and finishes with RESULT_OK once one is tapped. onCreate reads the screen size first, because
 * prepareFx derives every button, label and row size from it, then builds the grid and sets the
 * title and cancel texts. Each button's id encodes its effect index, so the click handler decodes
 * it into the static fxChosen before chooseItem closes the activity. applyFx maps an index to one
 * of the make* helpers; most wrap one GPUImage filter, while indexes 12 to 14 go through Kuwahara
 * or filters that work on an int pixel array.
 */
package com.pn.faceoff;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jabistudio.androidjhlabs.filter.BlurFilter;
import com.jabistudio.androidjhlabs.filter.OilFilter;
import com.jabistudio.androidjhlabs.filter.util.AndroidUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * The chosen effect is held in the static fxChosen, not in the result intent, so it stays readable
 * after this activity finishes.
 */
public class FxChooseActivity extends Activity {
	//Declaration
	public static int fxChosen = 0;
	/**
	 * Container that receives one FrameLayout row per three effects.
	 */
	public ViewGroup fxView;
	/**
	 * Scroll view around fxView; its height is reset in prepareFx.
	 */
	ScrollView fxList;
	/**
	 * Screen width in pixels; every grid size is a fraction of it.
	 */
	public int screenW;
	public int screenH;
	public GPUImage mGPUImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_fx_choose);
		fxView = (ViewGroup) findViewById(R.id.fxView);
		fxList = (ScrollView) findViewById(R.id.fxScroll);
		
		//Get screen info
		DisplayMetrics metrics = new DisplayMetrics();
        // Must run before prepareFx, which divides screenW and subtracts from screenH.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenH = metrics.heightPixels;
        screenW = metrics.widthPixels;
        prepareFx(); // prepare Fx(s)
 		// Sets the title and cancel texts from the language code held by MainActivity.
 		changeLanguage(MainActivity.currentLang);

	}
	
	//The Fx(s)
	public void prepareFx(){
		// Id 6001 belongs to the first effect button, so finding it means the grid already exists
		// and is not added a second time.
		ImageButton b = (ImageButton) findViewById(6001);
		if (b==null){
			Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);			  
			// Five rows of three slots each hold the 15 effects.
			for(int i=0; i<5; i++){
				// The 100 by 100 values are overwritten below; each row spans the full width and
				// is screenW/3 tall, stacked by topMargin (e.g. screenW 1080 gives rows at 0, 360,
				// 720, 1080 and 1440).
				FrameLayout.LayoutParams ll1 = new FrameLayout.LayoutParams(100, 100);
				ll1.gravity = Gravity.TOP | Gravity.LEFT;
				ll1.topMargin = (i*screenW/3);
				ll1.height = screenW/3;
				ll1.width = screenW;
				
				FrameLayout row = new FrameLayout(this);
				row.setLayoutParams(ll1);
				
				// The second bound stops at index 14, so the five rows hold exactly fifteen slots.
				for(int j=0; j<3 && i*3 + j < 15; j++){
					ImageButton btnTag = new ImageButton(this);
					FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(100, 100);
					ll.gravity = Gravity.TOP | Gravity.LEFT;
					ll.topMargin = 0;
					ll.leftMargin = (j*screenW/3);
					// Leaves 50 pixels under and beside each button for its label, e.g. screenW
					// 1080 gives a 310 by 310 button.
					ll.height = screenW/3 - 50;
					ll.width = screenW/3 - 50;
					btnTag.setLayoutParams(ll);
					// Each preview runs the full effect on the icon bitmap, so building the grid
					// applies all fifteen effects once.
					btnTag.setImageBitmap(applyFx(bm, (i*3+j))); //Preview of the Fx on the app icon
					btnTag.setScaleType(ScaleType.FIT_XY);
					btnTag.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Reverses the id set below: id 6008 (i=2, j=1) gives 6008-6000-1 = 7,
							// the Sharpen index.
							fxChosen = v.getId()-6000-1;
							chooseItem(v);							
						}
					});
					// Ids run 6001 to 6015 in index order, one above the effect index.
					btnTag.setId(6000+(j+1)+i*3);
					row.addView(btnTag);
					
					TextView lblTag = new TextView(this);
					FrameLayout.LayoutParams llt = new FrameLayout.LayoutParams(100, 100);
					llt.gravity = Gravity.TOP | Gravity.LEFT;
					// Puts the label in the 50-pixel band just under its button.
					llt.topMargin = (screenW/3 - 50);
					llt.leftMargin = (j*screenW/3);
					llt.height = 50;
					llt.width = screenW/3;
					lblTag.setLayoutParams(llt);
					lblTag.setText(getFxName((i*3+j)));
					// Label ids run 7001 to 7015, parallel to the button ids.
					lblTag.setId(7000+(j+1)+i*3);
					row.addView(lblTag);
				}					
				
				fxView.addView(row);						
			}
			
			FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams)fxList.getLayoutParams();
            // Fixes the scroll area at 500 pixels less than the screen height.
            fl.height =  (screenH-500);
            fxList.setLayoutParams(fl);
		}
	}
	
	//Choose an item
	public void chooseItem(View v){
		// Returns the launching intent itself with no extras added; the choice travels only
		// through fxChosen.
		Intent intent = getIntent();
		setResult(RESULT_OK, intent);
		this.finish(); // close the activity
    }
	
	//Cancel choose item
	public void cancelChoose(View v){
		Intent intent = getIntent();
		setResult(RESULT_CANCELED, intent);
		this.finish(); 
	}
	
	//Get Fx name
	public static String getFxName(int fxIdx){
		// An index outside 0 to 14 returns an empty name.
		String fxName="";
		switch (fxIdx) {
		case 0:
			fxName="No Fx";
			break;
		case 1:
			fxName="Contrast";
			break;
		case 2:
			fxName="Brightness";
			break;
		case 3:
			fxName="Colored";
			break;
		case 4:
			fxName="Sepia";
			break;
		case 5:
			fxName="Monochrome";
			break;
		case 6:
			fxName="GrayScale";
			break;
		case 7:
			fxName="Sharpen";
			break;
		case 8:
			fxName="Vignette";
			break;
		case 9:
			fxName="ColorInvent";
			break;
		case 10:
			fxName="Pixellate";
			break;
		case 11:
			fxName="Silent";
			break;
		case 12:
			fxName="OilPaint A";
			break;
		case 13:
			fxName="OilPaint B";
			break;
		case 14:
			fxName="Blur";
			break;

		default:
			break;
		}
		return fxName;
	}
	
	//Apply Fx
	public Bitmap applyFx(Bitmap bm, int fxIdx){
		Bitmap bmap;
		switch (fxIdx) {
		case 1:
			bmap = makeContrast(bm, 1.8f);
			break;
		case 2:
			bmap = makeBrightness(bm, 0.3f);
			break;
		case 3:
			bmap = makeSaturation(bm, 1.9f);
			break;
		case 4:
			bmap = makeSepia(bm, 1.0f);
			break;
		case 5:
			bmap = makeMono(bm, 100, 100, 100);
			break;
		case 6:
			bmap = makeGrayScale(bm);
			break;
		case 7:
			bmap = makeSharpen(bm, 3.0f);
			break;
		case 8:
			bmap = makeVignette(bm);
			break;
		case 9:
			bmap = makeColorInvert(bm);
			break;
		case 10:
			bmap = makePixelation(bm);
			break;
		case 11:
			// "Silent" reuses the saturation filter with a factor below 1, where "Colored" uses
			// 1.9.
			bmap = makeSaturation(bm, 0.6f);
			break;
		case 12:
			bmap = makeOilPaint1(bm);
			break;
		case 13:
			bmap = makeOilPaint2(bm);
			break;
		case 14:
			bmap = makeBlur(bm);
			break;

		default:
			bmap = bm;
			break;
		}
		return bmap;
	}
	
	//Sepecial FX
	//Oil Paint : Kuwahara
	public Bitmap makeOilPaint1(Bitmap bm){
		Kuwahara k = new Kuwahara();
		return k.kuwaharaFilter(bm, 7);
	}
	
	//Oil Paint #2
	public Bitmap makeOilPaint2(Bitmap bm){
		OilFilter f = new OilFilter();
		f.setLevels(256);
		f.setRange(3);
		f.setLevels(10);
		
		// Flattens the bitmap to ARGB ints, filters them, then rebuilds an ARGB_8888 bitmap with
		// the same width and height.
		int[] source = AndroidUtils.bitmapToIntArray(bm);
		int[] dest = f.filter(source, bm.getWidth(), bm.getHeight());

		return Bitmap.createBitmap(dest, bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
	}
	
	//Blur
	public Bitmap makeBlur(Bitmap bm){
		BlurFilter f = new BlurFilter();
		
		// Same int-array round trip as makeOilPaint2, with the blur filter's defaults.
		int[] source = AndroidUtils.bitmapToIntArray(bm);
		int[] dest = f.filter(source, bm.getWidth(), bm.getHeight());
		return Bitmap.createBitmap(dest, bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
	}
	
	//GPU Image
	//Contrast
	public Bitmap makeContrast(Bitmap bm, float contrast){
		// Each GPUImage helper builds a new GPUImage bound to this activity per call and returns
		// the filtered bitmap.
		GPUImage processing = new GPUImage(this);
		GPUImageContrastFilter filter = new GPUImageContrastFilter();
		filter.setContrast(contrast);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Brightness
	public Bitmap makeBrightness(Bitmap bm, float brightness){
		GPUImage processing = new GPUImage(this);
		GPUImageBrightnessFilter filter = new GPUImageBrightnessFilter();
		filter.setBrightness(brightness);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Hue
	public Bitmap makeHue(Bitmap bm, float hue){
		GPUImage processing = new GPUImage(this);
		GPUImageHueFilter filter = new GPUImageHueFilter();
		filter.setHue(hue);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Saturation
	public Bitmap makeSaturation(Bitmap bm, float sat){
		GPUImage processing = new GPUImage(this);
		GPUImageSaturationFilter filter = new GPUImageSaturationFilter();
		filter.setSaturation(sat);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Sepia
	public Bitmap makeSepia(Bitmap bm, float sat){
		GPUImage processing = new GPUImage(this);
		GPUImageSepiaFilter filter = new GPUImageSepiaFilter();
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Mono Color
	public Bitmap makeMono(Bitmap bm, int colorRed, int colorGreen, int colorBlue){
		GPUImage processing = new GPUImage(this);
		GPUImageMonochromeFilter filter = new GPUImageMonochromeFilter();
		filter.setColorRed(colorRed, colorGreen, colorBlue);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//GrayScale
	public Bitmap makeGrayScale(Bitmap bm){
		GPUImage processing = new GPUImage(this);
		GPUImageGrayscaleFilter filter = new GPUImageGrayscaleFilter();
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Sharpen
	public Bitmap makeSharpen(Bitmap bm, float sharp){
		GPUImage processing = new GPUImage(this);
		GPUImageSharpenFilter filter = new GPUImageSharpenFilter();
		filter.setSharpness(sharp);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
		
	//Vignette
	public Bitmap makeVignette(Bitmap bm){
		GPUImage processing = new GPUImage(this);
		GPUImageVignetteFilter filter = new GPUImageVignetteFilter();
		// The vignette is centred at (0.5, 0.5), the middle of the image in normalised
		// coordinates.
		filter.setVignetteEnd(0.75f);
		PointF p = new PointF();
		p.x = 0.5f;
		p.y = 0.5f;
		filter.setVignetteCenter(p);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Color Invert
	public Bitmap makeColorInvert(Bitmap bm){
		GPUImage processing = new GPUImage(this);
		GPUImageColorInvertFilter filter = new GPUImageColorInvertFilter();
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Pixellate
	public Bitmap makePixelation(Bitmap bm){
		GPUImage processing = new GPUImage(this);
		GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
		// Pixel size 5 sets how coarse the blocks are.
		filter.setPixel(5.0f);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Color Full RGB
	public Bitmap makeColorTemp(Bitmap bm, int red, int green, int blue){
		GPUImage processing = new GPUImage(this);
		GPUImageColorMatrixFilter filter = new GPUImageColorMatrixFilter();
		// Scales each colour channel by its value over 255 and keeps alpha, e.g. red 255, green
		// 128, blue 0 keeps red, roughly halves green and removes blue.
		float[] cmt = {
			    (float)red / 0xff, 0.0f, 0.0f, 0.0f, 0.0f, 
			    0.0f, (float)green / 0xff, 0.0f, 0.0f, 0.0f, 
			    0.0f, 0.0f, (float)blue / 0xff, 0.0f, 0.0f, 
			    0.0f, 0.0f, 0.0f, 1.0f, 0.0f
			};
		filter.setColorMatrix(cmt);
		processing.setFilter(filter);
		return processing.getBitmapWithFilterApplied(bm);
	}
	
	//Multi lang
	public void changeLanguage(String lang)
	{
		TextView txtChooseFx = (TextView)findViewById(R.id.txtFxView);
		Button btnFxCancel = (Button)findViewById(R.id.btnFxCancel);
		// Code "en" selects the _en strings and "vn" the _vn strings; any other code leaves the
		// layout's own texts.
		if(lang == "en")
		{
			txtChooseFx.setText(R.string.choosefx_en);
			btnFxCancel.setText(R.string.cancel_en);
		}
		else if(lang == "vn")
		{
			txtChooseFx.setText(R.string.choosefx_vn);
			btnFxCancel.setText(R.string.cancel_vn);
		}
	}
}
