// Stand-in for the QuadFlask colour picker's wheel renderers (not served here): the circle renderer (type 1, the one
// the app asks for) draws rings of dots, hue round the wheel and saturation out from the centre.
package renderers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class ColorRendererFactory {
    public interface Renderer {
        void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, int alpha);
    }

    public static Renderer createRenderer(int type) {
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
