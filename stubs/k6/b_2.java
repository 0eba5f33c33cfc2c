// Stand-in for the QuadFlask colour picker's alpha slider (not served here), under the shortened name the app
// calls: the lightness slider's bar, running from clear to the wheel's colour; a drag sets the alpha.
package k6;

import android.content.Context;
import android.graphics.Color;

public class b_2 extends c_2 {
    public b_2(Context context) {
        super(context);
    }

    @Override
    protected float position(int color) {
        return Color.alpha(color) / 255.0f;
    }

    @Override
    protected int shade(float p) {
        return (color & 0xFFFFFF) | (Math.round(p * 255) << 24);
    }
}
