// Stand-in for the QuadFlask colour picker's colour wheel view (not served here): a touch picks the hue by angle and
// the saturation by distance from the centre; the lightness and alpha sliders attached to it finish the colour.
package com.flask.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;

public class ColorPickerView extends View {
    public final ArrayList<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public Integer[] initialColors;
    public int colorSelection;
    private final float[] hsv = {0.0f, 0.0f, 1.0f};
    private int alpha = 255;
    private ColorWheelRenderer renderer;
    private int density = 10;
    private boolean border;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean show) {
        border = show;
        invalidate();
    }

    /** Starts from the given colour; the sliders and listeners hear of it (there is no text field to update). */
    public void setInitialColor(int color, boolean updateText) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        changed();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        // A null slider throws here; the library skips the wiring for null.
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    public int getSelectedColor() {
        float lightness = lightnessSlider != null ? lightnessSlider.value : hsv[2];
        int a = alphaSlider != null ? Math.round(alphaSlider.value * 255) : alpha;
        return Color.HSVToColor(a, new float[]{hsv[0], hsv[1], lightness});
    }

    public Integer[] getAllColors() {
        return initialColors;
    }

    /** Redraws the sliders in the new colour and tells the listeners. */
    public void changed() {
        if (lightnessSlider != null) {
            lightnessSlider.color = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1.0f});
            lightnessSlider.invalidate();
        }
        if (alphaSlider != null) {
            alphaSlider.color = getSelectedColor() | 0xFF000000;
            alphaSlider.invalidate();
        }
        // Listeners hear of every call, even when nothing changed; the library tells them only of
        // a new colour.
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(getSelectedColor());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The side is the width alone here, where the library takes the smaller of width and
        // height.
        int side = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        float radius = Math.min(cx, cy) * 0.9f;
        if (renderer != null) {
            float lightness = lightnessSlider != null ? lightnessSlider.value : hsv[2];
            renderer.draw(canvas, cx, cy, radius, density, lightness, Color.alpha(getSelectedColor()));
        }
        double angle = Math.toRadians(hsv[0]);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx + hsv[1] * radius * (float) Math.cos(angle), cy + hsv[1] * radius * (float) Math.sin(angle),
                radius / density, paint);
        if (border) {
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2.0f;
        float dy = event.getY() - getHeight() / 2.0f;
        float radius = Math.min(getWidth(), getHeight()) / 2.0f * 0.9f;
        // The exact touch point is used, where the library snaps to the nearest drawn dot. For
        // example, a touch 30 px right of and below the centre, with radius 100, gives hue 45 and
        // saturation about 0.42.
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.min(1.0f, (float) Math.hypot(dx, dy) / radius);
        changed();
        return true;
    }

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
