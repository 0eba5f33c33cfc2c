package app.controls;

/**
 * Added to each new dialog; its callback only reads a constant.
 */
public final class NoOpColorListener implements h6.d_2 {

    @Override
    public final void a() {
        int defaultValue = ColorPickerRow.defaultValue;
    }
}
