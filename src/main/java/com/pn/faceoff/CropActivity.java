/*
 * Shows the bitmap held in MainActivity.cropBM in a square-locked CropImageView and lets the user
 * rotate it in quarter turns. On confirm it stores the crop in the static croppedImage and
 * finishes with RESULT_OK. The static resultCode carries the outcome: each path resets it to 0
 * except the choose-other dialog, which sets 19 or 20 before finishing. changeLanguage fills the
 * dialog's strings, so it runs in onCreate before chooseOther can be shown.
 */
package com.pn.faceoff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.edmodo.cropper.CropImageView;

public class CropActivity extends Activity{

	
	// Constants
		private static final int ROTATE_NINETY_DEGREES = 90;
	    private static final String ASPECT_RATIO_X = "ASPECT_RATIO_X";
	    private static final String ASPECT_RATIO_Y= "ASPECT_RATIO_Y";
	    /**
	     * Used for both axes, so 10:10 gives a 1:1 square crop box.
	     */
	    private static final int DEFAULT_ASPECT_RATIO_VALUES = 10;
	    private static final int ON_TOUCH = 1;
	    
	    // Instance variables
	    private int mAspectRatioX = DEFAULT_ASPECT_RATIO_VALUES;
	    private int mAspectRatioY = DEFAULT_ASPECT_RATIO_VALUES;
		CropImageView cropImageView;
		/**
		 * Static so it can be read after this activity finishes; 0 follows a crop or cancel, while
		 * 19 and 20 mark which choose-other dialog entry was tapped.
		 */
		public static int resultCode=0;
		/**
		 * Static hand-off of the cropped bitmap; only onCropImage writes it.
		 */
		public static Bitmap croppedImage;
		
		public Button btnChooseOther;
		
		private String strChooseOther;
		private String strChooseCamera;
		private String strChooseLibrary;
		private String strCancel;
	
	protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // my activity's data
        outState.putInt(ASPECT_RATIO_X, mAspectRatioX);
        // Keyed by the same constants onRestoreInstanceState reads, so the pair survives
        // recreation.
        outState.putInt(ASPECT_RATIO_Y, mAspectRatioY);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        // Restore UI state from the savedInstanceState.
        // This bundle has also been passed to onCreate.
        mAspectRatioX = savedInstanceState.getInt(ASPECT_RATIO_X);
        mAspectRatioY = savedInstanceState.getInt(ASPECT_RATIO_Y);
    
        // Get intent info
        this.getIntent().getIntExtra("cropCode", 0);
   
    }
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		 
		// Remove title bar
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_crop);
	    cropImageView = (CropImageView) findViewById(R.id.CropImageView);
	    btnChooseOther = (Button) findViewById(R.id.btnChooseOther);
	    cropImageView.setAspectRatio(DEFAULT_ASPECT_RATIO_VALUES, DEFAULT_ASPECT_RATIO_VALUES);
	    cropImageView.setImageBitmap(MainActivity.cropBM);

	    // Change language
	    changeLanguage(MainActivity.currentLang);
	    
	    // Cleared on each launch so a value left from an earlier visit does not stand for this
	    // visit's outcome.
	    resultCode=0;
	    
	}
		
	public void onCropImage(View view)
	{
		croppedImage = cropImageView.getCroppedImage();
		Intent intent = getIntent();
        // Returns the launching Intent unchanged; the bitmap itself travels through the static
        // field set above.
        setResult(RESULT_OK,intent);
        resultCode=0;
        this.finish();
	}
	
	public void onCancelCrop(View view)
	{
		resultCode=0;
		// With no setResult call here, the caller receives Android's default RESULT_CANCELED.
		this.finish();
	}
	
	public void rotateLeft (View view)
	 {
		 // 270 degrees in the same direction as rotateRight's 90 amounts to a quarter turn the
		 // other way.
		 cropImageView.rotateImage(270);
	 }
	 
	 public void rotateRight (View view)
	 {
		 cropImageView.rotateImage(ROTATE_NINETY_DEGREES);
	 }
	 
	 public void changeLanguage(String currentLang)
	 {
		 Button btnConfirmCrop = (Button) findViewById(R.id.btnDoCrop);
		 Button btnCancelCrop = (Button) findViewById(R.id.btnCancelCrop);
		 
		 Button btnRotateRight = (Button) findViewById(R.id.btnRotateRight);
		 Button btnRotateLeft = (Button) findViewById(R.id.btnRotateLeft);
		 
		 Button btnChooseOther = (Button) findViewById(R.id.btnChooseOther);
		 
		 // Any value other than "en" or "vn" leaves the buttons with their layout text and the
		 // four dialog strings null.
		 if (currentLang=="en")
		 {
			 btnConfirmCrop.setText(R.string.crop_en);
			 btnCancelCrop.setText(R.string.cancel_en);
			 btnRotateLeft.setText(R.string.rotateleft_en);
			 btnRotateRight.setText(R.string.rotateright_en);
			 btnChooseOther.setText(R.string.chooseother_en);
			 
			 strChooseOther = getResources().getString(R.string.chooseother_en);
			 strChooseCamera = getResources().getString(R.string.captureCam_en);
			 strChooseLibrary = getResources().getString(R.string.captureLib_en);
			 strCancel = getResources().getString(R.string.cancel_en);
		 }
		 else if(currentLang=="vn")
		 {
			 btnConfirmCrop.setText(R.string.crop_vn);
			 btnCancelCrop.setText(R.string.cancel_vn);
			 btnRotateLeft.setText(R.string.rotateleft_vn);
			 btnRotateRight.setText(R.string.rotateright_vn);
			 btnChooseOther.setText(R.string.chooseother_vn);
			 
			 strChooseOther = getResources().getString(R.string.chooseother_vn);
			 strChooseCamera = getResources().getString(R.string.captureCam_vn);
			 strChooseLibrary = getResources().getString(R.string.captureLib_vn);
			 strCancel = getResources().getString(R.string.cancel_vn);
		 }
		 
	
	  
	 }
	
	 public void chooseOther(View view)
	 {
		 
         AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
         
         builderSingle.setIcon(R.drawable.ic_launcher);
         builderSingle.setTitle(strChooseOther);

         final ArrayAdapter<String> arrayAdapter;
         
         arrayAdapter = 
                 new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
         
         // List positions follow the add order: 0 is the camera entry, 1 the library entry.
         arrayAdapter.add(strChooseCamera);
         arrayAdapter.add(strChooseLibrary);

         // Cancel only closes the dialog and keeps the user on the crop screen with resultCode 0.
         builderSingle.setNeutralButton(strCancel, new DialogInterface.OnClickListener() {

             @Override
             
             public void onClick(DialogInterface dialog, int which) {
                 
                 resultCode=0;
                 dialog.dismiss();
             
             }
         
         });
         
         builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
             
         	@Override
             public void onClick(DialogInterface dialog, int which) {
         		// which is the tapped list position, e.g. tapping the camera entry gives 0 and
         		// resultCode 19; any other position gives 20.
         		if (which==0)
         		{
         			resultCode=19;
         		}
         		else
         		{
         			resultCode=20;
         		}
         		
         		// Same RESULT_OK as a confirmed crop, but with no Intent and resultCode 19 or 20
         		// instead of 0.
         		setResult(RESULT_OK);
             	CropActivity.this.finish();
             
         	}
         
         });
         
         builderSingle.show();
         
         
	}

}
