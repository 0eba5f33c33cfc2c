/*
 * Builds a settings row with a white label and a round color swatch whose color comes from the
 * "color_notification" entry in the "sharedpreferences" file. Tapping the swatch builds a dialog
 * with a circular color wheel and lightness and alpha sliders, all started on the same color.
 * Pressing OK hands the choice to ColorSelectHandler, which saves it under the same key and
 * repaints the swatch through the public preview field, so the row and the stored value stay in
 * step. Cancel and live wheel changes have no effect.
 */
package app.controls;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextB;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import util.DisplayUtils;

public final class ColorPickerRow extends LinearLayout {

    /**
     * Read only into locals, by DismissDialogListener and NoOpColorListener.
     */
    public static final int defaultValue = 0;
    /**
     * Public so that ColorSelectHandler can repaint it after a pick; it is assigned before the
     * click listener that reaches it is created.
     */
    public final ColorPreviewView preview;
    public ColorResultListener colorListener;

    public ColorPickerRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        TextB label = new TextB(getContext());
        label.setTextColor(Color.WHITE);
        label.setText(R.string.color);
        // Label text is 3.5% of screen width, about 38 px on a 1080 px wide screen.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 3.5f) / 100.0f);
        // Zero width with weight 1 lets the label take all the space left over, which pushes the
        // swatch to the right edge.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        labelParams.setMargins(screenWidth / 20, 0, 0, 0);
        addView(label, labelParams);

        ColorPreviewView preview = new ColorPreviewView(context);
        this.preview = preview;

        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        // With no saved "color_notification" the swatch shows #F6F6F6.
        preview.setColor(sharedPreferences.getInt("color_notification", Color.parseColor("#F6F6F6")));

        // The square swatch side is 14% of width: 1080 * 14 / 100 = 151 px.
        int size = (screenWidth * 14) / 100;

        addView(preview, size, size);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = getContext();
                ColorPickerDialogBuilder pickerBuilder = ColorPickerDialogBuilder.with(context);
                String title = context.getString(R.string.choose_color);
                // Title and cancel button are set on the library's inner AlertDialog.Builder, and
                // the dialog is later created from that builder directly.
                AlertDialog.Builder dialogBuilder = pickerBuilder.builder;
                dialogBuilder.setTitle(title);
                ColorPickerView colorWheelView = pickerBuilder.colorPickerView;
                colorWheelView.setRenderer(ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.CIRCLE));
                colorWheelView.setDensity(12);
                NoOpColorListener observer = new NoOpColorListener();
                // The wheel keeps its own list of change listeners; this one reacts to nothing, so
                // dragging the wheel saves nothing.
                colorWheelView.colorChangedListeners.add(observer);

                String okText = context.getString(R.string.ok_pre);
                ColorSelectHandler selectHandler = new ColorSelectHandler(ColorPickerRow.this);
                // The positive button goes through the picker builder, so its handler receives the
                // selected color as an int.
                pickerBuilder.setPositiveButton(okText, selectHandler);
                String cancelText = context.getString(R.string.cancel);
                DismissDialogListener dismissListener = new DismissDialogListener();
                dialogBuilder.setNegativeButton(cancelText, dismissListener);

                // start offset: half the number of leading non-null colors
                int i = 0;
                int startOffset = 0;
                Integer[] colors;
                // With three leading non-null entries, i ends at 3 and the offset is 3 / 2 = 1,
                // the middle of the filled run; a null first entry leaves the offset at 0.
                while (true) {
                    colors = pickerBuilder.initialColor;
                    if (i >= colors.length || colors[i] == null) {
                        break;
                    }
                    i = i + 1;
                    startOffset = i / 2;
                }
                // The wheel gets the whole array, and the chosen index becomes its selected slot.
                colorWheelView.initialColors = colors;
                colorWheelView.colorSelection = startOffset;
                Integer startColor = colors[startOffset];
                // The chosen slot can be null only when the first entry is null, because i / 2 is
                // always below i once i is 1 or more; white is used in that case.
                if (startColor != null)
                    colorWheelView.setInitialColor(startColor, true);
                else
                    colorWheelView.setInitialColor(Color.WHITE, true);

                colorWheelView.setShowBorder(true);
                Context dialogContext = dialogBuilder.getContext();
                // Slider height is the default_slider_height dimension, converted to pixels
                // against the dialog's context.
                LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ColorPickerDialogBuilder.getDimensionAsPx(dialogContext, R.dimen.default_slider_height));
                LightnessSlider lightnessSlider = new LightnessSlider(dialogContext);
                pickerBuilder.lightnessSlider = lightnessSlider;
                lightnessSlider.setLayoutParams(lightnessParams);
                ViewGroup container = pickerBuilder.pickerContainer;
                // The sliders are appended to the picker's container below the wheel and then
                // attached to the wheel.
                container.addView(pickerBuilder.lightnessSlider);
                colorWheelView.setLightnessSlider(pickerBuilder.lightnessSlider);
                int lightnessIndex = 0;
                int lightnessOffset = 0;
                // Same index search as above, so the lightness slider starts on the wheel's
                // initial color.
                while (lightnessIndex < colors.length && colors[lightnessIndex] != null) {
                    lightnessIndex = lightnessIndex + 1;
                    lightnessOffset = lightnessIndex / 2;
                }
                lightnessSlider.setColor((colors[lightnessOffset] != null) ? colors[lightnessOffset] : Color.WHITE);
                pickerBuilder.lightnessSlider.setShowBorder(true);
                LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ColorPickerDialogBuilder.getDimensionAsPx(dialogContext, R.dimen.default_slider_height));
                AlphaSlider alphaSlider = new AlphaSlider(dialogContext);
                pickerBuilder.alphaSlider = alphaSlider;
                alphaSlider.setLayoutParams(alphaParams);
                container.addView(pickerBuilder.alphaSlider);
                colorWheelView.setAlphaSlider(pickerBuilder.alphaSlider);
                int alphaIndex = 0;
                int alphaOffset = 0;
                // Same search again, so the alpha slider starts on that same color.
                while (alphaIndex < colors.length && colors[alphaIndex] != null) {
                    alphaIndex = alphaIndex + 1;
                    alphaOffset = alphaIndex / 2;
                }
                alphaSlider.setColor((colors[alphaOffset] != null) ? colors[alphaOffset] : Color.WHITE);
                pickerBuilder.alphaSlider.setShowBorder(true);
                // Nothing is stored when the dialog opens; the saved value and the swatch change
                // only in ColorSelectHandler after OK.
                dialogBuilder.create().show();
            }
        });
    }

    public void setColorResult(ColorResultListener listener) {
        this.colorListener = listener;
    }

    public final class ColorPreviewView extends View {

        public final Paint paint;

        public ColorPreviewView(Context context) {
            super(context);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The grey shadow spreads 1.4% of width.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Zero x and y offsets centre the blur around the circle. At 1080 px the blur is about
            // 15 px, which still fits inside the view: a 43 px radius plus 15 px stays under half
            // of the 151 px side.
            paint.setShadowLayer(((screenWidth) * 1.4f) / 100.0f, 0.0f, 0.0f, Color.parseColor("#aaaaaa"));
            paint.setStyle(Paint.Style.FILL);
        }


        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cX = getWidth() / 2.0f;
            float cY = getHeight() / 2.0f;
            // The radius is a 25th of screen width, 43.2 px at 1080, independent of the view's own
            // size.
            canvas.drawCircle(cX, cY, DisplayUtils.getScreenWidth(getContext()) / 25.0f, this.paint);
        }

        public void setColor(int color) {
            paint.setColor(color);
            // Alpha is forced to 255 after setColor, so a saved translucent color is drawn fully
            // opaque here.
            paint.setAlpha(255);
            invalidate();
        }
    }

    public interface ColorResultListener {}

}
