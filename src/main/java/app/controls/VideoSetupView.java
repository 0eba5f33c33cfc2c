package app.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextB;

/**
 * Panel showing the recording setup layout under a header with a back button and a centred title.
 */
public final class VideoSetupView extends PermissionPanel {
    public ViewClickListener listener;

    @SuppressLint("ResourceType")
    public VideoSetupView(Context context) {
        super(context);
        titleView.setVisibility(8);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int w = displaymetrics.widthPixels;
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ImageView imBack = new ImageView(getContext());
        imBack.setId(111);
        imBack.setImageResource(R.drawable.ic_back_24);
        // Back button padding is 4% of screen width; 1080 px gives 43 px.
        int v = w / 25;
        imBack.setPadding(v, v, v, v);
        relativeLayout.addView(imBack, new LinearLayout.LayoutParams(-2, -2));
        imBack.setOnClickListener(view -> listener.onViewClick(view));
        TextB tv = new TextB(getContext());
        tv.setId(112);
        tv.setText(R.string.setup_the_record);
        tv.setTextColor(-1);
        // Title size is 5% of screen width, 54 px on a 1080 px screen.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (5.0f * (float) w) / 100.0f);
        tv.setGravity(1);
        RelativeLayout.LayoutParams paramsTv = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 13 centres the title inside the header bar.
        paramsTv.addRule(13, tv.getId());
        relativeLayout.addView(tv, paramsTv);
        addView(relativeLayout, new LinearLayout.LayoutParams(-1, -2));
        // Inflated with no parent, so its root layout params are dropped. The layout fills the
        // section's width and wraps its height.
        addSectionLayout(4).addView(LayoutInflater.from(context).inflate(R.layout.layout_setting_video, null), -1, -2);
    }

    public void setLayoutClick(ViewClickListener layoutClickListener) {
        this.listener = layoutClickListener;
    }
}
