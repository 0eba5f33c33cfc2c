// Stand-in for the QuadFlask colour picker's wheel renderer (not served here): draws the wheel's dots for the colour
// picker view.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;

/**
 * The library's draw takes no arguments; its inputs come through a render option.
 */
public interface ColorWheelRenderer {
    void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, int alpha);
}
