/*
 * Two-state toggle built from three stacked child views: an on background, an off background above
 * it, and a thumb on top. A tap flips the state right away, then over 300 ms slides the thumb and
 * cross-fades the two backgrounds. The new state is reported to the listener when the on
 * background's fade ends. setStatus changes the state instantly with no animation and no callback,
 * and onLayout re-applies the thumb position once the switch has a width.
 */
package com.fenlatra.control.simplecontrol.controlcenter.utils.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import com.fenlatra.control.simplecontrol.controlcenter.R;

public class ViewSwitch extends RelativeLayout {
    /**
     * The value flips at the start of a tap, before the animations finish.
     */
    public boolean checked;
    public OnStatusChangeListener listener;
    public View thumb;
    public View onBackground;
    public View offBackground;

    public interface OnStatusChangeListener {
        void onChanged(boolean status);
    }

    public void setStatusResult(OnStatusChangeListener listener) {
        this.listener = listener;
    }

    public ViewSwitch(Context context) {
        super(context);
        initViews();
    }

    public ViewSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        thumb = new View(getContext());
        thumb.setBackgroundResource(R.drawable.ic_thumb_switch);
        offBackground = new View(getContext());
        offBackground.setBackgroundResource(R.drawable.ic_bg_switch_off);
        onBackground = new View(getContext());
        onBackground.setBackgroundResource(R.drawable.ic_bg_switch_on);
        addView(onBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Children are drawn in the order they are added, so the off background covers the on
        // background until its alpha reaches 0.
        addView(offBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewSwitch.this.onClick(view);
            }
        });
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The thumb is 6.3% of the screen width wide, which matches the switch height that
        // SwitchItemView uses, so the thumb is square there.
        addView(thumb, new LayoutParams((int) (6.3f * metrics.widthPixels / 100), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onClick(View view) {
        thumb.clearAnimation();
        onBackground.clearAnimation();
        offBackground.clearAnimation();
        ViewPropertyAnimator onAnim;
        checked = !checked;
        if (checked) {
            // Shifting by width minus height puts a square thumb flush with the far end; for a 111
            // × 68 switch, the shift is 43 px.
            thumb.animate().translationX(getWidth() - getHeight()).setDuration(300).start();
            offBackground.animate().alpha(0).setDuration(300).start();
            onAnim = onBackground.animate().alpha(1).setDuration(300);
            onAnim.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener reads checked when the fade ends, so it reports whatever the
                    // state is at that moment.
                    if (listener != null)
                        listener.onChanged(checked);                }
            }).start();
        } else {
            thumb.animate().translationX(0).setDuration(300).start();
            offBackground.animate().alpha(1).setDuration(300).start();
            // Only this fade carries the listener; the thumb and off background animations run for
            // the same 300 ms with no callback.
            onAnim = onBackground.animate().alpha(0).setDuration(300);
            onAnim.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (listener != null)
                        listener.onChanged(checked);                }
            }).start();
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Calling setStatus(true) before the first layout leaves the thumb at 0 because the width
        // is still 0, so the offset is applied here once the switch is sized.
        if (checked) {
            thumb.setTranslationX(getWidth() - getHeight());
        }
    }

    public void setStatus(boolean status) {
        checked = status;
        if (status) {
            offBackground.setAlpha(0);
            onBackground.setAlpha(1);
            // With a width of 0 the offset would be negative, so it is skipped here and left for
            // onLayout to apply.
            if (getWidth() > 0) {
                thumb.setTranslationX(getWidth() - getHeight());
            }
        } else {
            offBackground.setAlpha(1);
            onBackground.setAlpha(0);
            thumb.setTranslationX(0);
        }
    }

}
