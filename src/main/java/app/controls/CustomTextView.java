/*
 * A TextView that uses the regular display font from assets/fonts in place of the system default.
 */
package app.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Silences lint's advice to extend the AppCompat text view instead.
 */
@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
        // The font is loaded from assets in the constructor, so every instance and subclass gets
        // it.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_display_regular.otf"));
    }

}
