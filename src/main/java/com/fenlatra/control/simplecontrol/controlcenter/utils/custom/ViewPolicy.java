/*
 * Builds a modal consent dialog in code: a translucent full-screen frame that takes outside taps,
 * and a centred white box with a title, a message, an agree check box, and cancel and accept
 * labels. Each click and check listener receives this view, so it works through the public
 * checkBox, acceptText and listener fields. listener is set through setPolicyResult. All sizes
 * come from the screen width.
 */
package com.fenlatra.control.simplecontrol.controlcenter.utils.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatra.control.simplecontrol.controlcenter.R;

import app.controls.PolicyAcceptClickListener;
import app.controls.PolicyCancelClickListener;
import app.controls.PolicyCheckChangeListener;
import app.controls.PolicyClickListener;
import app.controls.PolicyNoOpClickListener;

/**
 * Consent box over a dim layer: the policy text, an "I agree" check box, cancel and accept.
 * Accept works only once the box is checked; cancel or a tap outside closes it.
 */
public final class ViewPolicy extends FrameLayout {
    public final CheckBox checkBox;
    public final TextView acceptText;
    public DismissListener listener;

    public interface DismissListener {
        void onPolicyDismissed();
    }

    public ViewPolicy(Context context, AttributeSet attrs) {
        super(context, attrs);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The shared spacing unit is a twenty-fifth of the width, 43 px on a 1080 px screen, used
        // for padding and side margins.
        int gap = width / 25;
        setBackgroundColor(Color.parseColor("#99000000"));
        // Taps on the dim backdrop go to PolicyClickListener, which receives this view.
        setOnClickListener(new PolicyClickListener(this));

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(gap, gap, gap, gap);
        // Giving the box its own click listener makes it consume taps inside it, so those taps
        // never reach the backdrop's listener.
        box.setOnClickListener(new PolicyNoOpClickListener());
        // The title is 5% of the width and the message 3.8%: 54 px and 41 px on a 1080 px screen.
        box.addView(text(context, R.string.policy, Color.BLACK, width * 5f / 100), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        box.addView(text(context, R.string.policy_message, Color.DKGRAY, width * 3.8f / 100), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        checkBox = new CheckBox(context);
        checkBox.setText(R.string.policy_agree);
        checkBox.setTextColor(Color.BLACK);
        checkBox.setOnCheckedChangeListener(new PolicyCheckChangeListener(this));
        box.addView(checkBox, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancelText = text(context, R.string.cancel, Color.DKGRAY, width * 4f / 100);
        cancelText.setPadding(gap, gap, gap, gap);
        cancelText.setOnClickListener(new PolicyCancelClickListener(this));
        buttons.addView(cancelText);
        // Unlike cancel, accept is kept in a field so code holding this view can restyle it; it
        // starts in a translucent grey.
        acceptText = text(context, R.string.accept, Color.parseColor("#60555555"), width * 4f / 100);
        acceptText.setPadding(gap, gap, gap, gap);
        acceptText.setOnClickListener(new PolicyAcceptClickListener(this));
        buttons.addView(acceptText);
        box.addView(buttons, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Centred on both axes, with a margin on each side so the box never touches the screen
        // edges.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.setMargins(gap, 0, gap, 0);
        addView(box, params);
    }

    /**
     * Sizes are raw pixels, not sp, so text follows the screen width and ignores the user's font
     * scale.
     */
    private static TextView text(Context context, int text, int color, float size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return view;
    }

    public void setPolicyResult(DismissListener listener) {
        this.listener = listener;
    }
}
