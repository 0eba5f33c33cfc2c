// Stand-in for the QuadFlask colour picker's alpha slider (not served here): a bar running from clear to the wheel's
// colour; a drag sets the alpha.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

/**
 * Unlike the library, no checkerboard shows behind the clear end of the bar.
 */
public class AlphaSlider extends AbsCustomSlider {
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float position(int color) {
        return Color.alpha(color) / 255.0f;
    }

    @Override
    protected int shade(float p) {
        return (color & 0xFFFFFF) | (Math.round(p * 255) << 24);
    }
}
