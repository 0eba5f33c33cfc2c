/*
 * TextView that always uses the medium display font loaded from the app's assets, whether it is
 * created in code or inflated with attributes.
 */
package com.fenlatra.control.simplecontrol.controlcenter.utils.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TextM extends TextView {
    public TextM(Context context) {
        super(context);
        // The typeface is loaded from assets again for every instance, because this class does not
        // cache it.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_display_medium.otf"));
    }

    public TextM(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_display_medium.otf"));
    }
}
