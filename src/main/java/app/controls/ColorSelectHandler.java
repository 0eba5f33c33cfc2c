package app.controls;

/**
 * Built once per dialog, holding the row whose swatch opened it.
 */
public final class ColorSelectHandler implements i6.a {
    public final ColorPickerRow picker;

    public ColorSelectHandler(ColorPickerRow colorPickerRow) {
        this.picker = colorPickerRow;
    }
}
