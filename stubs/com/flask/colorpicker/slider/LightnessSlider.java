// Stand-in for the QuadFlask colour picker's lightness slider (not served here): a bar from black up to the wheel's
// colour; a drag sets the lightness.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

public class LightnessSlider extends AbsCustomSlider {
    public LightnessSlider(Context context) {
        super(context);
    }

    /** Where a colour stands on this bar: its lightness. */
    @Override
    protected float position(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    /** The bar's colour at p (0..1): the colour at lightness p. */
    @Override
    protected int shade(float p) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = p;
        return Color.HSVToColor(hsv);
    }
}
