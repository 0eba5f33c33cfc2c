package app.controls;

import android.content.DialogInterface;

/**
 * Built once per dialog, holding the row whose swatch opened it.
 */
public final class ColorSelectHandler implements i6.a {
    public final ColorPickerRow picker;

    public ColorSelectHandler(ColorPickerRow colorPickerRow) {
        this.picker = colorPickerRow;
    }

    @Override
    public final void a(DialogInterface dialog, int color) {
        picker.getContext().getSharedPreferences("sharedpreferences", 0).edit().putInt("color_notification", color).apply();
        picker.preview.setColor(color);
    }
}
