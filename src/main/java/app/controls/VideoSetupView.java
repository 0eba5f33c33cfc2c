/*
 * A screen made of a header, with a back button and a centred title, followed by a section holding
 * the layout_setting_video layout. It builds the same header as CustomControlsView but loads
 * nothing in the background. A tap on the back arrow goes to the listener stored by
 * setLayoutClick.
 */
package app.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextB;

public final class VideoSetupView extends PermissionPanel {
    public ViewClickListener listener;

    @SuppressLint("ResourceType")
    public VideoSetupView(Context context) {
        super(context);
        titleView.setVisibility(View.GONE);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int screenWidth = displaymetrics.widthPixels;
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ImageView backButton = new ImageView(getContext());
        // The ids 111 and 112 only give the views identities for the RelativeLayout rule below;
        // they are the same values CustomControlsView uses.
        backButton.setId(111);
        backButton.setImageResource(R.drawable.ic_back_24);
        int padding = screenWidth / 25;
        backButton.setPadding(padding, padding, padding, padding);
        relativeLayout.addView(backButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // setLayoutClick must run before the back arrow is tapped; with no listener, the tap
        // throws NullPointerException.
        backButton.setOnClickListener(view -> listener.onViewClick(view));
        TextB title = new TextB(getContext());
        title.setId(112);
        title.setText(R.string.setup_the_record);
        title.setTextColor(Color.WHITE);
        // The title text is 5% of the screen width in pixels, for example 54 px on a 1080 px
        // screen, where the back arrow's width / 25 padding comes to 43 px.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (5.0f * (float) screenWidth) / 100.0f);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the title inside the header bar.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, title.getId());
        relativeLayout.addView(title, titleParams);
        addView(relativeLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflated with a null parent, so the layout root's own layout parameters are dropped and
        // the width and height given here apply instead.
        addSectionLayout(4).addView(LayoutInflater.from(context).inflate(R.layout.layout_setting_video, null), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setLayoutClick(ViewClickListener layoutClickListener) {
        this.listener = layoutClickListener;
    }
}
