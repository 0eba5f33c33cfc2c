// Stand-in for the QuadFlask colour picker's OK-button listener (not served here): told the picked colour when the
// dialog's OK button is pressed.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
