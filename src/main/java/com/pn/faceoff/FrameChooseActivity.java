/*
 * Shows frame thumbnails as a grid of square ImageButtons four to a row, each loaded from a
 * drawable named f<n>t. Tapping one stores its position in the static frameChosen and finishes
 * with RESULT_OK; cancelChoose finishes with RESULT_CANCELED. onCreate reads the screen size
 * before prepareFrames, since every cell size and offset is derived from it.
 */
package com.pn.faceoff;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public class FrameChooseActivity extends Activity {
	public int screenW, screenH;
	ScrollView framesList;
	public ViewGroup framesView;
    
	// Type of frame chosen
    public static int frameChosen=0;

	@Override
	  protected void onCreate(Bundle savedInstanceState) 
		{
		
			super.onCreate(savedInstanceState);   
		    // Remove title bar
		    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    
		    // Lock to portrait orientation
		    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    setContentView(R.layout.activity_frame_choose);
		    

			
		    framesView = ((ViewGroup) findViewById(R.id.frameView));
		    framesList = ((ScrollView) findViewById(R.id.framesScroll));
		    
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenH = displaymetrics.heightPixels;
		screenW = displaymetrics.widthPixels;
		
		prepareFrames();
		 // Change language
	    changeLanguage(MainActivity.currentLang);
     
		}

	
	//
	// Prepare frames
	//
	public void prepareFrames() 
	    {

		// Buttons get IDs from 3001 up, so an existing 3001 means the grid is already built and a
		// rebuild would duplicate it.
		ImageButton b=(ImageButton) findViewById(3001);

		if (b!=null)
		{
			return;
		}


		// Nine rows of four give 36 slots, but the check below keeps only positions 0 to 31, so
		// the ninth row is added empty.
		for (int j = 0; j < 9; j++) 
		{
	        FrameLayout.LayoutParams ll1 = new FrameLayout.LayoutParams(100,
	                100);
	        ll1.gravity = Gravity.TOP | Gravity.LEFT;
	        // Each row is screenW/4 tall and stacked by that amount: on a 1080 px screen rows are
	        // 270 px high at 0, 270, 540 and so on.
	        ll1.topMargin = screenW*j/4;
	        ll1.height = screenW/4;
	        ll1.width = screenW;

	        FrameLayout row = new FrameLayout(this);
	        row.setLayoutParams(ll1);

	        for (int k = 0; k < 4; k++) 
		        	{

		        if(j*4+k<32)
		        {
		            ImageButton btnTag = new ImageButton(this);

		            FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(100,
		                    100);
		            ll.gravity = Gravity.TOP | Gravity.LEFT;
		           
		            // Change height
		            
		            ll.topMargin = 0;
		            // Square cells side by side, each a quarter of the screen width.
		            ll.leftMargin = screenW*k/4;
		            ll.height = screenW/4;
		            ll.width = screenW/4;
		            btnTag.setLayoutParams(ll);

		            // Position n = j*4+k selects drawable "f<n>t", e.g. row 2, column 1 loads f9t.
		            btnTag.setImageResource(getResources().getIdentifier(
		                    String.format("f%dt", j * 4 +k),
		                    "drawable", getPackageName()));
		            btnTag.setScaleType(ImageView.ScaleType.FIT_CENTER);

		            btnTag.setOnClickListener(new OnClickListener() {

		                public void onClick(View v) {
		                	// Undoes the ID scheme: row 2, column 1 has ID 3000+1+1+8 = 3010,
		                	// giving frameChosen 9.
		                	frameChosen=v.getId()-3000-1;
		                    chooseItem(v);
		                    
		                }
		            });

		            btnTag.setId(3000+k+1 + j * 4);
		            
		            row.addView(btnTag);

		        }

	        }

	        framesView.addView(row);

	    }

	    FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) framesList
	            .getLayoutParams();
	    // Leaves 500 px of screen height outside the scrolling grid.
	    fl.height = screenH - 500;
	    framesList.setLayoutParams(fl);

	}
    
    // Choose item in the lists
 
    public void chooseItem(View view)
    {
    	Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        // No extra data is put on the Intent; the choice is carried only by the static
        // frameChosen.
        this.finish();
    	
    }
    
    public void cancelChoose(View view)
    {
    	 Intent intent = getIntent();
    	 setResult(RESULT_CANCELED, intent);
         this.finish();
    }
    
    public void changeLanguage(String currentLang)
	 {
		 TextView txtAddFrame = (TextView) findViewById(R.id.txtFrameView);
		 Button btnFrameCancel= (Button) findViewById(R.id.btnFrameCancel);
		 
		 // Other language values leave the title and cancel button with their layout text.
		 if (currentLang=="en")
		 {
			 txtAddFrame.setText(R.string.addframe_en);
			 btnFrameCancel.setText(R.string.cancel_en);
		 }
		 else if(currentLang=="vn")
		 {
			 txtAddFrame.setText(R.string.addframe_vn);
			 btnFrameCancel.setText(R.string.cancel_vn);
		 }
		 
	
	  
	 }
	
	
}
