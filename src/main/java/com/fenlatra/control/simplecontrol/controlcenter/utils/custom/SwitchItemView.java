/*
 * Settings row built in code: an icon on the left, a single-line title after it, and a thin
 * divider along the bottom, all sized from the screen width in pixels. A caller fills the row with
 * setItem, then optionally adds an arrow with addArrow or a ViewSwitch with bindSwitch at the end.
 * Once bound, a toggle of the switch is reported through OnItemSwitchListener together with this
 * row, after the switch's animation finishes.
 */
package com.fenlatra.control.simplecontrol.controlcenter.utils.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlatra.control.simplecontrol.controlcenter.R;

public final class SwitchItemView extends RelativeLayout {
    public final ImageView icon;
    public final TextM title;
    public final View divider;
    /**
     * This field stays null until bindSwitch runs, so setStatus does nothing on rows that have
     * only an arrow.
     */
    public ViewSwitch switchView;
    public OnItemSwitchListener listener;

    @SuppressLint("ResourceType")
    public SwitchItemView(Context context) {
        super(context);

        setBackgroundResource(R.drawable.sel_item_main);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int spaceY = screenWidth / 25;
        int itemHeight = screenWidth / 7;
        icon = new ImageView(context);
        // The fixed id lets the title be placed END_OF the icon; RelativeLayout resolves these
        // rules among this row's own children, so every row can reuse the same id.
        icon.setId(123);
        // On a 1080 px screen: spaceY 43, itemHeight 154, icon 154 - 64 = 90 px square.
        int size = itemHeight - 3 * spaceY / 2;
        RelativeLayout.LayoutParams lp = new LayoutParams(size, size);
        lp.setMargins(spaceY, 0, spaceY, 0);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(icon, lp);

        title = new TextM(context);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        // Text size is 3.8% of the screen width in pixels, which is about 41 px on a 1080 px
        // screen.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.8f * screenWidth / 100);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.END_OF, icon.getId());
        // The right margin of one itemHeight keeps the title clear of the arrow or switch at
        // the end.
        lp.setMargins(0, 0, itemHeight, 0);
        addView(title, lp);

        this.divider = new View(context);
        this.divider.setBackgroundColor(Color.parseColor("#1AE5E5E5"));
        // The divider is 2 px tall and spans the full row width along the bottom edge.
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(this.divider, lp);
    }

    public final void addArrow() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int spaceY = screenWidth / 25;
        ImageView arrow = new ImageView(getContext());
        arrow.setImageResource(R.drawable.ic_item_next_main);
        int size = 2 * spaceY / 3;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        // The arrow keeps its drawable's own size and is inset from the end by spaceY.
        lp.setMargins(0, 0, spaceY, 0);
        addView(arrow, lp);
    }

    public final void bindSwitch(OnItemSwitchListener listener, boolean status) {
        this.listener = listener;
        switchView = new ViewSwitch(getContext());
        switchView.setStatus(status);
        switchView.setStatusResult(new ViewSwitch.OnStatusChangeListener() {
            @Override
            public void onChanged(boolean status) {
                // The listener passed to bindSwitch is called without a null check, so it must be
                // non-null before the switch is tapped.
                SwitchItemView.this.listener.onSwitched(SwitchItemView.this, status);
            }
        });
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int height = (int) (6.3f * screenWidth / 100);
        // On a 1080 px screen, height is 68 px and width is 68 × 13.6 / 8.3, which truncates to
        // 111 px. The switch's thumb width is also 6.3% of the screen width, so the thumb is
        // square.
        int width = (int) (height * 13.6f / 8.3f);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        // The end margin is half of spaceY, which is 43 / 2 = 21 px on a 1080 px screen.
        lp.setMargins(0, 0, screenWidth / 25 / 2, 0);
        addView(switchView, lp);
    }

    /**
     * This updates the switch without animating it and without calling the listener, because
     * ViewSwitch.setStatus does neither.
     */
    public void setStatus(boolean status) {
        if (switchView != null) {
            switchView.setStatus(status);
        }
    }

    public final void setItem(int icon, int title) {
        // The title's string resource id also becomes this row's view id, so an onSwitched handler
        // can tell rows apart by calling getId().
        setId(title);
        this.icon.setImageResource(icon);
        this.title.setText(title);
    }

    public interface OnItemSwitchListener {
        void onSwitched(SwitchItemView itemView, boolean status);
    }
}
