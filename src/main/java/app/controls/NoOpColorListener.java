/*
 * Wheel color-change observer that takes no action, so live changes leave the saved color alone.
 */
package app.controls;

import com.flask.colorpicker.OnColorChangedListener;

public final class NoOpColorListener implements OnColorChangedListener {

    @Override
    public final void onColorChanged(int selectedColor) {
        int defaultValue = ColorPickerRow.defaultValue;
    }
}
