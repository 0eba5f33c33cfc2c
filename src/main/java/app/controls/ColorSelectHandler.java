/*
 * Handles the OK button of ColorPickerRow's dialog. It writes the selected color under
 * "color_notification" in the "sharedpreferences" file, the key the row reads when it is built,
 * then repaints the row's swatch; the allColors array is ignored.
 */
package app.controls;

import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public final class ColorSelectHandler implements ColorPickerClickListener {
    public final ColorPickerRow picker;

    public ColorSelectHandler(ColorPickerRow colorPickerRow) {
        this.picker = colorPickerRow;
    }

    @Override
    public final void onClick(DialogInterface dialog, int color, Integer[] allColors) {
        // apply() writes in the background, so the swatch updates without waiting for the disk.
        picker.getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putInt("color_notification", color).apply();
        picker.preview.setColor(color);
    }
}
