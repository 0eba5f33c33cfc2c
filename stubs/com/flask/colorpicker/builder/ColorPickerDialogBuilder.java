// Stand-in for the QuadFlask colour picker's dialog builder (not served here): an AlertDialog.Builder whose view is a
// column holding the colour wheel; the caller adds the sliders.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    /** The initial colours; none is set until the caller sets one. */
    public final Integer[] initialColor = new Integer[5];

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerContainer = new LinearLayout(builder.getContext());
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        colorPickerView = new ColorPickerView(builder.getContext());
        pickerContainer.addView(colorPickerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setView(pickerContainer);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /** The OK button hands the wheel's colour, with its lightness and alpha, to the listener. */
    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, (dialog, which) ->
                onClickListener.onClick(dialog, colorPickerView.getSelectedColor(), colorPickerView.getAllColors()));
        return this;
    }

    /** A dimension resource in pixels. */
    public static int getDimensionAsPx(Context context, int rid) {
        // getDimensionPixelSize makes a non-zero size at least 1 px, which the library's rounding
        // of getDimension does not.
        return context.getResources().getDimensionPixelSize(rid);
    }
}
