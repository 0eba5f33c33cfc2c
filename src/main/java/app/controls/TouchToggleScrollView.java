/*
 * A vertical ScrollView with a switch that stops it from intercepting touches headed for its
 * children.
 */
package app.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class TouchToggleScrollView extends ScrollView {

    public boolean touchEnabled;

    public TouchToggleScrollView(Context context) {
        super(context);
        // Starts enabled, so it behaves like a plain ScrollView by default.
        this.touchEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // A false flag skips super entirely, leaving children's drags with the children.
        return this.touchEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }
}
