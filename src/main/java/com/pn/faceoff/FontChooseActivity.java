/*
 * Lets the user type text, pick one of 19 asset fonts and a colour, and hands the choices back
 * through static fields. onCreate seeds the text and colour from MainActivity and runs
 * changeLanguage before prepareFonts, because the font buttons take their caption from txtFontBtn.
 * Tapping a font button sets fontChosen and fontChooseName and previews that typeface in the
 * EditText; chooseColor updates colorChoosen live. chooseText copies the typed text into textTyped
 * and finishes with RESULT_OK, while cancelChoose finishes with RESULT_CANCELED.
 */
package com.pn.faceoff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.pn.faceoff.HSVColorPickerDialog.OnColorSelectedListener;

public class FontChooseActivity extends Activity {
	public int screenW, screenH;
	ScrollView fontList;
	public ViewGroup fontView;
	EditText editText;
	String txtFontBtn;
	/**
	 * Static so the picked colour can be read after finish; the picker dialog overwrites it as
	 * soon as a colour is selected.
	 */
	public static int colorChoosen;
    
	public static String textTyped; // text will be typed to image
	
	 // Type of font chosen
    public static int fontChosen=0;
    /**
     * Asset path of the chosen font; onCreate resets it to font 0's path and each font tap
     * replaces it.
     */
    public static String fontChooseName;

	@Override
	  protected void onCreate(Bundle savedInstanceState) 
		{
		
			super.onCreate(savedInstanceState);   
		    // Remove title bar
		    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    
		    // Lock to portrait orientation
		    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    setContentView(R.layout.activity_font_choose);
		    
		    
		    fontView = ((ViewGroup) findViewById(R.id.fontView));
		    fontList = ((ScrollView) findViewById(R.id.fontsScroll));
		    editText = (EditText) findViewById(R.id.textEdit);
		    
		    DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			screenH = displaymetrics.heightPixels;
			screenW = displaymetrics.widthPixels;
			
		   // Change language
		    changeLanguage(MainActivity.currentLang);
		    
		    // Must follow changeLanguage, since the buttons built here are labelled with
		    // txtFontBtn.
		    prepareFonts();
		    
		    // Set font default
		    Typeface myTypeface = Typeface.createFromAsset(getAssets(), getFontName(0));
		    editText.setTypeface(myTypeface);
		    
		    // Change text to the default again
		    textTyped=MainActivity.saveText;
		    
		    // Color
		    colorChoosen=MainActivity.colorChoosen;
		    
		    // Font
		    fontChooseName=getFontName(0);
		    
		    editText.setText(textTyped);
		    // Set edit text
		    editText.setTextColor(colorChoosen);
		    editText.setBackgroundColor(Color.GRAY);
		    
		    FontChooseActivity.hideSoftKeyboard(this, editText);
		    
		}
	
	public static void hideSoftKeyboard(Activity activity, View view) {
	    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	    // Uses the token of the window the view belongs to, with no extra flags.
	    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
	}

	//
	// Prepare fonts
	//
	public void prepareFonts() 
	    {

		// Font buttons get IDs from 4001 up, so finding 4001 means the list was already built and
		// building again would duplicate every row.
		Button b=(Button) findViewById(4001);

		if (b!=null)
		{
			return;
		}


		// 19 matches getFontName's cases 0 to 18; each row is a 200 px FrameLayout placed at
		// j*200, so the list is 3800 px tall.
		for (int j = 0; j < 19; j++) 
		{
	        FrameLayout.LayoutParams ll1 = new FrameLayout.LayoutParams(0,
	                0);
	        ll1.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	        ll1.topMargin = j*200;
	        ll1.height = 200;
	        ll1.width = screenW;

	        FrameLayout row = new FrameLayout(this);
	        row.setLayoutParams(ll1);

	        // Runs once per row, so k is always 0 and each row holds one button.
	        for (int k = 0; k < 1; k++) 
		        	{

	            Button btnTag = new Button(this);

	            FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(0,
	                    0);
	            ll.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	            // Three quarters of the screen width, centred: on a 1080 px wide screen the button
	            // is 810 px wide.
	            ll.width = (screenW*3)/4;
	           
	            // Change height
	            
	            ll.topMargin = 0; 
	            ll.height = 200;
	            btnTag.setLayoutParams(ll);
	            
	            // Create typeface
	            Typeface myTypeface = Typeface.createFromAsset(getAssets(), 
	            		getFontName(j));
	            
	            // Set font
	            btnTag.setText(txtFontBtn);
	            btnTag.setTypeface(myTypeface);
	            
	            btnTag.setOnClickListener(new OnClickListener() {

	                public void onClick(View v) {
	                	
	                	// Reverses the ID scheme below: ID 4005 gives 4005 - 4000 - 1 = 4, the
	                	// font of row j = 4.
	                	fontChosen=v.getId()-4000-1;
	                	fontChooseName=getFontName(fontChosen);
	                    chooseItem(v);
	                    
	                }
	            });

	            // With k always 0 this is 4001 + j, giving IDs 4001 to 4019.
	            btnTag.setId(4000+k+1 + j);
	            
	            row.addView(btnTag);

	        }

	        fontView.addView(row);

	    }

	    FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) fontList
	            .getLayoutParams();
	    // Leaves 500 px of the screen height outside the scroll area.
	    fl.height = screenH - 500;
	    fontList.setLayoutParams(fl);

	}
	
    
    /**
     * Maps a list position 0 to 18 to a font path under assets; any other index returns an empty
     * string.
     */
    public static String getFontName(int i)
    {
    	String fontName="";
    	
    	switch (i)
    	{
    	case 0:
    		fontName="fonts/14-10248-UVNButLong2.TTF";
    		break;
    	case 1:
    		fontName="fonts/14-10251-UVNBenXuan_B.TTF";
    		break;
    	case 2:
    		fontName="fonts/14-10254-UVNViVi.TTF";
    		break;
    	case 3:
    		fontName="fonts/14-10261-UVNMucCham.TTF";
    		break;
    	case 4:
    		fontName="fonts/14-10262-UVNBayBuomHep_B.TTF";
    		break;
    	case 5:
    		fontName="fonts/14-10263-UVNMuaThu.TTF";
    		break;
    	case 6:
    		fontName="fonts/14-10264-UVNConThuy.TTF";
    		break;
    	case 7:
    		fontName="fonts/14-10265-UVNMauTim2.TTF";
    		break;
    	case 8:
    		fontName="fonts/14-10266-UVNLYDO_.TTF";
    		break;
    	case 9:
    		fontName="fonts/14-10267-UVNThuTu.TTF";
    		break;
    	case 10:
    		fontName="fonts/14-10269-UVNButLong1.TTF";
    		break;
    	case 11:
    		fontName="fonts/14-10270-UVNBucThu.TTF";
    		break;
    	case 12:
    		fontName="fonts/14-10272-UVNGiayTrang_B.TTF";
    		break;
    	case 13:
    		fontName="fonts/14-10274-UVNMangTre.TTF";
    		break;
    	case 14:
    		fontName="fonts/14-10276-UVNKeChuyen1.TTF";
    		break;
    	case 15:
    		fontName="fonts/14-10278-UVNBayBuomHep_R.TTF";
    		break;
    	case 16:
    		fontName="fonts/14-10279-UVNThangVu.TTF";
    		break;
    	case 17:
    		fontName="fonts/14-10282-UVNMoiHong.TTF";
    		break;
    	case 18:
    		fontName="fonts/14-11714-amaze.TTF";
    		break;
    	}
    	
    	return fontName;
    	
    }
    
    // Choose item in the lists
 
    public void chooseItem(View view)
    {
    	// Set font
	    Typeface myTypeface = Typeface.createFromAsset(getAssets(), 
	    		getFontName(fontChosen));
	    editText.setTypeface(myTypeface);
    }
    
    public void chooseText(View view)
	 {
		 // Only this confirm path copies the EditText into textTyped; cancelling leaves it at the
		 // value loaded in onCreate.
		 textTyped=editText.getText().toString();
		 Intent intent = getIntent();
	     setResult(RESULT_OK, intent);
	     this.finish();
	 }	
    
    public void cancelChoose(View view)
    {
    	 Intent intent = getIntent();
    	 setResult(RESULT_CANCELED, intent);
         this.finish();
    }
    
    public void chooseColor(View view)
    {
    	HSVColorPickerDialog cpd = new HSVColorPickerDialog( this, colorChoosen, new OnColorSelectedListener(){

			@Override
			public void colorSelected(Integer color) {
				// Stored the moment it is picked, not on confirm; cancelChoose does not restore
				// the earlier value.
				colorChoosen=color;
				
				editText.setTextColor(color);
			}
    		
    	});
    	cpd.setTitle("Pick a color");
    	cpd.show();
    }
    
    public void changeLanguage(String currentLang)
	 {
		 Button btnAdd = (Button) findViewById(R.id.btnFontChoose);
		 Button btnCancel= (Button) findViewById(R.id.btnFontCancel);
		 Button btnColorChoose = (Button) findViewById(R.id.btnColorChoose);
		 
		 // Any other language value leaves the layout text in place and txtFontBtn null.
		 if (currentLang=="en")
		 {
			btnAdd.setText(R.string.addtextbutton_en);
			btnCancel.setText(R.string.cancel_en);
			btnColorChoose.setText(R.string.color_en);
			// The same caption goes on every font button, so each shows this text in its own
			// typeface.
			txtFontBtn=getResources().getString(R.string.usefonttext_en);
		 }
		 else if(currentLang=="vn")
		 {
			 btnAdd.setText(R.string.addtextbutton_vn);
			 btnCancel.setText(R.string.cancel_vn);
			 btnColorChoose.setText(R.string.color_vn);
			 txtFontBtn=getResources().getString(R.string.usefonttext_vn);
		 }
		 
	
	  
	 }
	
	
}
