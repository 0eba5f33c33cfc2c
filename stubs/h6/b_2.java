// Stand-in for the QuadFlask colour picker's colour wheel view (not served here), under the shortened name the app
// calls: a touch picks the hue by angle and the saturation by distance from the centre; the lightness and alpha
// sliders attached to it finish the colour.
package h6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import renderers.ColorRendererFactory;

public class b_2 extends View {
    public final ArrayList<d_2> t = new ArrayList<>();
    public Integer[] k;
    public int l;
    private final float[] hsv = {0.0f, 0.0f, 1.0f};
    private int alpha = 255;
    private ColorRendererFactory.Renderer renderer;
    private int density = 10;
    private boolean border;
    private k6.c_2 lightnessSlider;
    private k6.b_2 alphaSlider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public b_2(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setRenderer(ColorRendererFactory.Renderer renderer) {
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

    /** Starts from the given colour; with update the sliders and listeners hear of it. */
    public void c(int color, boolean update) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        if (update) {
            changed();
        }
    }

    public void setLightnessSlider(k6.c_2 slider) {
        lightnessSlider = slider;
        slider.wheel = this;
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(k6.b_2 slider) {
        alphaSlider = slider;
        slider.wheel = this;
        slider.setColor(getSelectedColor());
    }

    public int getSelectedColor() {
        float lightness = lightnessSlider != null ? lightnessSlider.value : hsv[2];
        int a = alphaSlider != null ? Math.round(alphaSlider.value * 255) : alpha;
        return Color.HSVToColor(a, new float[]{hsv[0], hsv[1], lightness});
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
        for (d_2 listener : t) {
            listener.a();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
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
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.min(1.0f, (float) Math.hypot(dx, dy) / radius);
        changed();
        return true;
    }
}
