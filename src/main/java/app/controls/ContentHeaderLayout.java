/*
 * Builds a vertical header of two white text lines: a centred intro above a title. setTitle
 * replaces the title and shows the intro only when the new title is the include string.
 */
package app.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextM;

public final class ContentHeaderLayout extends LinearLayout {

    public final TextM contentTop, includeText;

    public ContentHeaderLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The standard gap is a 25th of width, 43 px on a 1080 px screen, and pads the intro on
        // all sides.
        int standardGap = screenWidth / 25;

        TextM topView = new TextM(context);
        this.contentTop = topView;
        topView.setTextColor(Color.WHITE);
        // The intro is 3.1% of width (about 33 px at 1080), slightly smaller than the title's 3.8%
        // (about 41 px).
        topView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 3.1f) / 100.0f);
        topView.setGravity(Gravity.CENTER_HORIZONTAL);
        topView.setPadding(standardGap, standardGap, standardGap, standardGap);
        topView.setText(R.string.content_top);
        addView(topView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        TextM titleView = new TextM(context);
        this.includeText = titleView;
        titleView.setText(R.string.include);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 3.8f) / 100.0f);
        // The title gets a full gap on the left, half a gap above and below, and no right padding.
        titleView.setPadding(standardGap, standardGap / 2, 0, standardGap / 2);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(int titleRes) {
        this.includeText.setText(titleRes);
        // The intro line shows only for the include title; otherwise it is gone and takes no space.
        this.contentTop.setVisibility((titleRes == R.string.include) ? View.VISIBLE : View.GONE);
    }

}
