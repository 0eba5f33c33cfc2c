package app.controls;

import android.content.Context;
import android.widget.LinearLayout;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextM;

/**
 * A centred intro line above a section title; setTitle decides whether the intro shows.
 */
public final class ContentHeaderLayout extends LinearLayout {

    public final TextM contentTop, includeText;

    public ContentHeaderLayout(Context context) {
        super(context);
        setOrientation(1); //vertical

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int standardGap = screenWidth / 25;

        TextM topView = new TextM(context);
        this.contentTop = topView;
        topView.setTextColor(-1);
        topView.setTextSize(0, (screenWidth * 3.1f) / 100.0f);
        // 1 is Gravity.CENTER_HORIZONTAL.
        topView.setGravity(1);
        topView.setPadding(standardGap, standardGap, standardGap, standardGap);
        topView.setText(R.string.content_top);
        addView(topView, -2, -2);

        TextM titleView = new TextM(context);
        this.includeText = titleView;
        titleView.setText(R.string.include);
        titleView.setTextSize(0, (screenWidth * 3.8f) / 100.0f);
        titleView.setPadding(standardGap, standardGap / 2, 0, standardGap / 2);
        titleView.setTextColor(-1);
        addView(titleView, -2, -2);
    }

    public void setTitle(int titleRes) {
        this.includeText.setText(titleRes);
        // The intro line is VISIBLE (0) only for the include title; otherwise it is GONE (8) and
        // takes no space.
        this.contentTop.setVisibility((titleRes == com.fenlatra.control.simplecontrol.controlcenter.R.string.include) ? 0 : 8);
    }

}
