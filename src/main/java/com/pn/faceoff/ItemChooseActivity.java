/*
 * Lets the user pick an item from per-type grids of drawables, or ask for a custom item from the
 * camera or library, then finishes with RESULT_OK or RESULT_CANCELED. onCreate binds the two item
 * lists and seven type buttons, builds a grid for each of the MAX_ITEMS types, shows only the
 * first list and sizes the type buttons. The choice is passed through static fields rather than
 * the result intent: a tapped button's id encodes its type and position, which the click handler
 * decodes into idxChosen, chibiChosenType and chibiChosen. showItems takes a type button and makes
 * only that type's list visible.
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
import android.widget.ImageView.ScaleType;
import android.widget.ScrollView;
import android.widget.TextView;

public class ItemChooseActivity extends Activity {
	//Declaration
	public static final int MAX_ITEMS = 2;
	public static final char[] itemPrefix = {'m','d','i','m','p','t','w'};    //Drawable name prefix of each item type
	public static final int[] itemNo = {18, 66, 67, 20, 62, 49, 57}; // same order as itemPrefix
	/**
	 * Position of the chosen item within its type's grid, starting at 0.
	 */
	public static int chibiChosen = 0;
	/**
	 * Type index of the choice, or 8 or 9 for a camera or library item.
	 */
	public static int chibiChosenType = 0;
	public static int idxChosen = 0;
	/**
	 * Grid container per type, indexed 0 to MAX_ITEMS-1.
	 */
	public ViewGroup[] itemViewGroup;
	ScrollView [] itemList;
	public int screenW;
	public int screenH;
	/**
	 * Type buttons; only btn0 and btn1 have item lists behind them.
	 */
	ImageButton btn0;	
	ImageButton btn1;
	ImageButton btn2;
	ImageButton btn3;
	ImageButton btn4;
	ImageButton btn5;
	ImageButton btn6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_item_choose);
		itemViewGroup = new ViewGroup[MAX_ITEMS];
		itemList = new ScrollView[MAX_ITEMS];
		itemViewGroup[0] = (ViewGroup) findViewById(R.id.itemView0);
		itemViewGroup[1] = (ViewGroup) findViewById(R.id.itemView1);
		itemList[0] = (ScrollView) findViewById(R.id.itemsScroll0);
		itemList[1] = (ScrollView) findViewById(R.id.itemsScroll1);
		btn0 = (ImageButton) findViewById(R.id.btnItem0);
		btn1 = (ImageButton) findViewById(R.id.btnItem1);
		btn2 = (ImageButton) findViewById(R.id.btnItem2);
		btn3 = (ImageButton) findViewById(R.id.btnItem3);
		btn4 = (ImageButton) findViewById(R.id.btnItem4);
		btn5 = (ImageButton) findViewById(R.id.btnItem5);
		btn6 = (ImageButton) findViewById(R.id.btnItem6);
		
		//Only btn0 & btn1 are visible
		btn0.setVisibility(View.VISIBLE);
		btn1.setVisibility(View.VISIBLE);
		btn2.setVisibility(View.INVISIBLE);
		btn3.setVisibility(View.INVISIBLE);
		btn4.setVisibility(View.INVISIBLE);
		btn5.setVisibility(View.INVISIBLE);
		btn6.setVisibility(View.INVISIBLE);
		
		//Get screen info
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenH = metrics.heightPixels;
        screenW = metrics.widthPixels;
		
		// Every list is built while hidden, so only the one shown next is visible at start.
		for (int i=0; i<MAX_ITEMS; i++)
		{
			//Load item
			prepareItems(i);
			itemList[i].setVisibility(View.INVISIBLE); //Hide all items		
		}
		
		itemList[0].setVisibility(View.VISIBLE); //Show first item on load
		
		positionTypeButtons();
		changeLanguage(MainActivity.currentLang);
	}
	
	//Prepare list of item
	public void prepareItems(int idx)
	{
		// Id idx*1000+1001 is the first button of this type (1001 for type 0, 2001 for type 1), so
		// finding it means the grid was already built.
		ImageButton b = (ImageButton) findViewById(((idx*1000)+1001));
		if (b==null){
			// Four slots per row, e.g. 18 items of type 0 give 18/4+1 = 5 rows, the last holding
			// two buttons.
			for(int i=0; i<(itemNo[idx]/4)+1; i++){
				FrameLayout.LayoutParams ll1 = new FrameLayout.LayoutParams(100, 100);
				ll1.gravity = Gravity.TOP | Gravity.LEFT;
				ll1.topMargin = (i*screenW/4);
				ll1.height = screenW/4;
				ll1.width = screenW;
				
				FrameLayout row = new FrameLayout(this);
				row.setLayoutParams(ll1);
				
				for(int j=0; j<4 && i*4 + j < itemNo[idx]; j++){
					ImageButton btnTag = new ImageButton(this);
					FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(100, 100);
					ll.gravity = Gravity.TOP | Gravity.LEFT;
					ll.topMargin = 0;
					ll.leftMargin = (j*screenW/4);
					ll.height = screenW/4;
					ll.width = screenW/4;
					btnTag.setLayoutParams(ll);
					// Drawable name is the type's prefix plus the item index, e.g. type 1 item 5
					// gives "d5".
					btnTag.setImageResource(getResources().getIdentifier(String.format("%s%d",itemPrefix[idx],i*4+j), "drawable", getPackageName())); //Get from resources
					btnTag.setScaleType(ScaleType.FIT_CENTER);
					btnTag.setBackgroundResource(R.layout.button_border);
					btnTag.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							//Ids are offset by 1, so subtract it back
							chibiChosen = (v.getId()% 1000) - 1;
							idxChosen = (v.getId()/1000) - 1;
							chibiChosenType = idxChosen; // For type based choose
							chooseItem(v);	
						}
					});
					// Id is (type+1)*1000 plus item index plus 1, which keeps decoding valid while
					// a type has fewer than 999 items.
					btnTag.setId((idx+1)*1000+(j+1)+i*4);
					row.addView(btnTag);
				}					
				
				itemViewGroup[idx].addView(row);						
			}
			
			FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) itemList[idx].getLayoutParams();
            // Fixes each scroll area at 500 pixels less than the screen height.
            fl.height =  (screenH-500);
            itemList[idx].setLayoutParams(fl);
		}
	}

	//Choose an item
	public void chooseItem(View v){
		// Returns the launching intent with no extras; the choice is in the static fields.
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
	
 //Show the item list of the clicked type button
	public void showItems(View v){
		int itemIdx = 0;
		
		//Find the module of the button
		switch (v.getId()) {
		case R.id.btnItem0:
			itemIdx = 0;
			break;
		case R.id.btnItem1:
			itemIdx = 1;
			break;
		case R.id.btnItem2:
			itemIdx = 2;
			break;
		case R.id.btnItem3:
			itemIdx = 3;
			break;
		case R.id.btnItem4:
			itemIdx = 4;
			break;
		case R.id.btnItem5:
			itemIdx = 5;
			break;
		case R.id.btnItem6:
			itemIdx = 6;
			break;	
		default:
			break;
		}

		// Only MAX_ITEMS lists exist, so an itemIdx of 2 to 6 hides both lists.
		for (int i=0; i<MAX_ITEMS; i++){			
			if(i==itemIdx)
				itemList[i].setVisibility(View.VISIBLE);
			else 
				itemList[i].setVisibility(View.INVISIBLE);
		}		

		
		
    } 
	

	public void positionTypeButtons()
	{
		//Get screen width
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
		
    	//Calculate size of img btn
    	int btnW = ((width - 5)/5) - 5;
        
		//Set button 0
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)btn0.getLayoutParams();
		lp.width = btnW;
		lp.height = btnW;
		lp.leftMargin = 5;	
		btn0.setLayoutParams(lp); //causes layout update
		

		//Set button 1
		FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams)btn1.getLayoutParams();
		lp1.width = btnW;
		lp1.height = btnW;
		// Each button starts at 5+(btnW+5)*n; with btnW 210 that is 5, 220, 435, 650, 865, 1080
		// and 1295.
		lp1.leftMargin = (5+(btnW+5)*1);	
		btn1.setLayoutParams(lp1); //causes layout update
		
		//Set button 2
		FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams)btn2.getLayoutParams();
		lp2.width = btnW;
		lp2.height = btnW;
		lp2.leftMargin = (5+(btnW+5)*2);
		btn2.setLayoutParams(lp2); //causes layout update
		
		//Set button 3
		FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams)btn3.getLayoutParams();
		lp3.width = btnW;
		lp3.height = btnW;
		lp3.leftMargin = (5+(btnW+5)*3);
		btn3.setLayoutParams(lp3); //causes layout update
		
		//Set button 4
		FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams)btn4.getLayoutParams();
		lp4.width = btnW;
		lp4.height = btnW;
		lp4.leftMargin = (5+(btnW+5)*4);
		btn4.setLayoutParams(lp4);
		
		//Set button 5
		FrameLayout.LayoutParams lp5 = (FrameLayout.LayoutParams)btn5.getLayoutParams();
		lp5.width = btnW;
		lp5.height = btnW;
		lp5.leftMargin = (5+(btnW+5)*5);
		btn5.setLayoutParams(lp5);
		
		//Set button 6
		FrameLayout.LayoutParams lp6 = (FrameLayout.LayoutParams)btn6.getLayoutParams();
		lp6.width = btnW;
		lp6.height = btnW;
		lp6.leftMargin = (5+(btnW+5)*6);
		btn6.setLayoutParams(lp6);
		
		//Set background 
        btn0.setBackgroundResource(R.layout.button_border);
        btn1.setBackgroundResource(R.layout.button_border);
        btn2.setBackgroundResource(R.layout.button_border);
        btn3.setBackgroundResource(R.layout.button_border);
        btn4.setBackgroundResource(R.layout.button_border);
        btn5.setBackgroundResource(R.layout.button_border);	
        btn6.setBackgroundResource(R.layout.button_border);
	}
	
    //Choose Item From Camera
	public void itemFromCamera(View v)
	{
		// The result intent carries no extras; the camera choice is held only in chibiChosenType.
		Intent intent = getIntent();
		setResult(RESULT_OK, intent);
		chibiChosenType = 8; //8 is Custom From Camera Item Type
		this.finish(); // close the activity
	}
	
	//Choose Item From Library
	public void itemFromLibrary(View v)
	{
		// Same as itemFromCamera except for the type value.
		Intent intent = getIntent();
		setResult(RESULT_OK, intent);
		chibiChosenType = 9; //9 is Custom From Library Item Type
		this.finish(); // close the activity
	}
	
	//Multi lang
	public void changeLanguage(String lang)
	{
		TextView txtItemType = (TextView)findViewById(R.id.txtItemTypeView);
		TextView txtItemChoose = (TextView)findViewById(R.id.txtItemView);
		Button btnCancelChoose = (Button)findViewById(R.id.btnItemChooseCancel);
		// Code "en" selects the _en strings and "vn" the _vn strings; any other code leaves the
		// layout's own texts.
		if(lang == "en")
		{
			txtItemType.setText(R.string.chooseitemtype_en);
			txtItemChoose.setText(R.string.chooseitem_en);
			btnCancelChoose.setText(R.string.cancel_en);
		}
		else if(lang == "vn")
		{
			txtItemType.setText(R.string.chooseitemtype_vn);
			txtItemChoose.setText(R.string.chooseitem_vn);
			btnCancelChoose.setText(R.string.cancel_vn);
		}
	}
	
}
