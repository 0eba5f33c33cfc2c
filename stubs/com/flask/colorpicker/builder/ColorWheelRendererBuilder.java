// Stand-in for the QuadFlask colour picker's wheel renderer builder (not served here): whatever the wheel type, its
// renderer draws the circle wheel (the type the app asks for) as rings of dots, hue round the wheel and saturation out
// from the centre.
package com.flask.colorpicker.builder;

import android.graphics.Color;
import android.graphics.Paint;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

public class ColorWheelRendererBuilder {
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        return (canvas, cx, cy, radius, density, lightness, alpha) -> {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float step = radius / (density - 1);
            for (int ring = 0; ring < density; ring++) {
                float r = ring * step;
                int count = Math.max(1, Math.round((float) (2 * Math.PI * ring)));
                for (int i = 0; i < count; i++) {
                    float hue = 360.0f * i / count;
                    double angle = Math.toRadians(hue);
                    paint.setColor(Color.HSVToColor(alpha, new float[]{hue, r / radius, lightness}));
                    canvas.drawCircle(cx + r * (float) Math.cos(angle), cy + r * (float) Math.sin(angle), step * 0.45f, paint);
                }
            }
        };
    }
}
