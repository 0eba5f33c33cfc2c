/*
 * A HorizontalScrollView whose interception of touches meant for its children can be switched off,
 * so a child keeps a drag the scroller would otherwise take.
 */
package app.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class TouchToggleHorizontalScrollView extends HorizontalScrollView {

    public boolean touchEnabled;

    public TouchToggleHorizontalScrollView(Context context) {
        super(context);
        // Interception is on until setTouchEnabled(false) is called.
        this.touchEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When disabled, the check short-circuits before super runs, so the scroller never takes
        // over a child's touch; touches landing on the scroller itself are not affected.
        return this.touchEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

}
