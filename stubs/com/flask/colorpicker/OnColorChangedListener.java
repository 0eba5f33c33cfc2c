// Stand-in for the QuadFlask colour picker's colour-change listener (not served here): told each time the picked
// colour changes.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
