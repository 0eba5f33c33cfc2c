/*
 * A vertical cell showing an icon, a one-line title and a radio button, all sized from the screen
 * width. Tapping the icon or the radio forwards the whole cell to the listener stored by
 * setLayoutClick; the title has no click handler. bindItem fills in the text and image, and
 * setChecked drives the radio from outside.
 */
package app.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextM;

public final class ControlItemView extends LinearLayout {
    public final TextM title;
    public final RadioButton radio;
    public final ImageView icon;
    public LayoutClickListener listener;

    /**
     * Glide loads the URI into the icon asynchronously, so the image may appear after this call
     * returns.
     */
    public final void bindItem(int titleRes, String viewUri) {
        title.setText(titleRes);
        Context ctx = getContext();
        Glide.with(ctx).load(viewUri).into(icon);
    }

    public ControlItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        // For a 1080 px wide screen, imgSize is 205, spacing is 10 and paddingTop is 30. The icon
        // is then 205 by 307 px, since its height is 1.5 times its width, and the title text is
        // 33.48 px.
        int imgSize = width * 19 / 100;
        int spacing = width / 100;
        int paddingTop = spacing * 3;
        setPadding(0, paddingTop, 0, paddingTop);
        icon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(imgSize, imgSize * 3 / 2);
        addView(icon, iconParams);
        title = new TextM(context);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextColor(Color.WHITE);
        title.setSingleLine();
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (3.1f * (float) width) / 100.0f);
        // Integer division: a spacing below 4 gives the title no vertical padding.
        int titlePadding = spacing / 4;
        title.setPadding(0, titlePadding, 0, titlePadding);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(spacing, paddingTop / 2, spacing, spacing);
        addView(title, titleParams);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // setLayoutClick must have been called before the first tap, or this line throws
                // NullPointerException.
                listener.onItemClick(ControlItemView.this);
            }
        });
        radio = new RadioButton(context);
        radio.setGravity(Gravity.CENTER);
        // Replaces the platform radio graphic with the app's own state drawable.
        radio.setButtonDrawable(R.drawable.state_ratio);
        LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        radioParams.setMargins(spacing, paddingTop / 2, spacing, spacing);
        addView(radio, radioParams);
        radio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(ControlItemView.this);
            }
        });
    }

    /**
     * Only changes the radio's state; it does not call the listener, since that is wired to
     * clicks.
     */
    public final void setChecked(boolean value) {
        radio.setChecked(value);
    }

    public void setLayoutClick(LayoutClickListener layoutClickListener) {
        this.listener = layoutClickListener;
    }
}
