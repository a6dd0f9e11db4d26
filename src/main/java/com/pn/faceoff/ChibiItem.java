package com.pn.faceoff;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageButton;

public class ChibiItem extends ImageButton {

    public int chibiType = 0; // Type of the item
    public int chibiIdx = 1; // Index to base item
    public boolean flip = false; // Item is flipped
    public char prefix = 'c'; // Prefix char of the item's resource name
    public Bitmap originBm; // Hold the original Bitmap

    public int currAlpha = 255; // Alpha value
    public int currBrightness = 50; // Brightness value

    public ChibiItem(Context context) {
        super(context);
    }

    /**
     * NewApi is suppressed because setImageAlpha is reached only behind the SDK check below.
     */
    @SuppressLint("NewApi")
    public void setItemAlpha(int alpha) {

        // Set alpha for the items
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setImageAlpha(alpha);
        }
        else
        {
            // setAlpha takes 0.0 to 1.0 while alpha here is 0 to 255, so 128 becomes about 0.5;
            // this fades the whole button, not just its image.
            setAlpha(alpha/255f);
        }

        // Save the alpha's values so we would not read it from the view every time we want it
        currAlpha=alpha;

    }

    /**
     * Only records the value; nothing in this class applies brightness to the image.
     */
    public void setItemBrightness(int brightness){

        // Save brightness's values so we would not read it from the view every time we want it
        currBrightness=brightness;

    }


}
