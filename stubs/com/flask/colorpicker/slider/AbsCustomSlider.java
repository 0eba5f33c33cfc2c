// Stand-in for the QuadFlask colour picker's slider base (not served here): a bar of the wheel's colour that the
// subclass shades; a drag moves the thumb and the wheel hears of it.
package com.flask.colorpicker.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

public abstract class AbsCustomSlider extends View {
    public int color = Color.WHITE;
    /** Where the thumb stands, 0..1. */
    public float value = 1.0f;
    public ColorPickerView colorPicker;
    private boolean border;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsCustomSlider(Context context) {
        super(context);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    public void setColor(int color) {
        this.color = color;
        value = position(color);
        invalidate();
    }

    public void setShowBorder(boolean show) {
        border = show;
        invalidate();
    }

    /** Where a colour stands on this bar. */
    protected abstract float position(int color);

    /** The bar's colour at p (0..1). */
    protected abstract int shade(float p);

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float pad = h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(pad, 0, getWidth() - pad, 0, shade(0), shade(1), Shader.TileMode.CLAMP));
        canvas.drawRect(pad, h / 3, getWidth() - pad, 2 * h / 3, paint);
        paint.setShader(null);
        if (border) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(pad, h / 3, getWidth() - pad, 2 * h / 3, paint);
        }
        float x = pad + value * (getWidth() - 2 * pad);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shade(value));
        canvas.drawCircle(x, h / 2, h / 3, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, h / 2, h / 3, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = getHeight() / 2.0f;
        value = Math.max(0.0f, Math.min(1.0f, (event.getX() - pad) / (getWidth() - 2 * pad)));
        invalidate();
        if (colorPicker != null) {
            colorPicker.changed();
        }
        return true;
    }
}
