/*
 * Builds a black vertical settings panel headed by a large title and routes taps on its permission
 * items to the host activity. onClick compares the tapped view by identity with the five
 * switch-item fields. For each match it either opens the matching system settings screen through
 * MainActivity's permissionLauncher or calls the activity's own permission or accessibility
 * method. The host arrives through setDialogPerResult and must be set before taps do anything.
 * addSectionLayout appends card sections sized from screen width, and buildServiceIntent prepares
 * an intent for ServiceControl carrying a command number.
 */
package app.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.service.ServiceControl;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.SwitchItemView;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextB;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextM;

import callback.ActivityCallback;
import util.PermissionChecker;

public class PermissionPanel extends LinearLayout implements View.OnClickListener {
    public boolean allGranted;
    public LinearLayout permissionSection;

    public final TextB titleView;

    public ActivityCallback callback;

    public SwitchItemView overlayItem;
    public SwitchItemView writeSettingsItem;
    public SwitchItemView cameraStorageItem;
    public SwitchItemView accessibilityItem;

    public SwitchItemView notificationItem;
    public TextM permissionHeader, generalHeader;

    public PermissionPanel(final Context context) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.black));
        setOrientation(VERTICAL);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The gap is a 25th of width, 43 px at 1080.
        int standardGap = screenWidth / 25;

        titleView = new TextB(context);
        titleView.setText(R.string.setting_d);
        // Left padding is 1.2 gaps (51 px at 1080), top padding a third of a gap (14 px), and
        // bottom padding none.
        titleView.setPadding((int) (standardGap * 1.2D), standardGap / 3, standardGap, 0);
        // Title text is 7.5% of width, 81 px at 1080.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 7.5f / 100.0f);
        titleView.setTextColor(Color.parseColor("#FFFFFF"));
        addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    // -----------------------------------------------------------------------
    // click

    @Override
    public void onClick(View v) {
        // Every branch needs the host activity, so taps arriving before setDialogPerResult are
        // dropped.
        if (this.callback == null) return;
        // Items drawn with alpha below 1 count as inactive and ignore taps.
        if (v.getAlpha() < 1) {
            return;
        }


        // Opens the notification-listener settings only while access is off, so tapping an already
        // enabled item does nothing. No return follows, but the later checks compare against the
        // other items and none of them match.
        if (v == this.notificationItem) {
            if (!PermissionChecker.isNotificationListenerEnabled(getContext())) {
                // callback is cast to MainActivity, so any other host makes the tap throw
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) this.callback;
                mainActivity.permissionLauncher.launch(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        }

        if (v == this.overlayItem) {
            if (!PermissionChecker.canDrawOverlays(getContext())) {
                MainActivity mainActivity = (MainActivity) this.callback;
                // The overlay and write-settings screens exist from API 23; on older devices these
                // taps launch nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The package: URI opens the page for this app rather than the list of all
                    // apps.
                    mainActivity.permissionLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mainActivity.getPackageName())));
                }
            }
            return;
        } else if (v == this.cameraStorageItem) {
            ((MainActivity) this.callback).requestAppPermissions();

        } else if (v == this.writeSettingsItem) {
            MainActivity mainActivity = (MainActivity) this.callback;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                mainActivity.permissionLauncher.launch(intent);
            }

        } else if (v == this.accessibilityItem) {
            ((MainActivity) this.callback).openAccessibilitySettings();
        }
    }


    // -----------------------------------------------------------------------
    // intent builder

    public final Intent buildServiceIntent(int command) {
        // An explicit intent for ServiceControl with the command stored under
        // "data_id_notification"; it is only built here, not started.
        Intent intent = new Intent(getContext(), ServiceControl.class);
        intent.putExtra("data_id_notification", command);

        return intent;
    }


    // -----------------------------------------------------------------------
    // section

    public final LinearLayout addSectionLayout(int topMarginPercent) {
        LinearLayout viewGroup = new LinearLayout(getContext());
        viewGroup.setOrientation(LinearLayout.VERTICAL);
        // Each section fills the panel's width and uses the bg_main drawable as its card
        // background.
        viewGroup.setBackgroundResource(R.drawable.bg_main);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Top margin is topMarginPercent percent of width and bottom a 20th: at 1080 px and 4
        // percent that is 43 px and 54 px.
        marginLayoutParams.setMargins(0, (screenWidth * topMarginPercent / 100), 0, (screenWidth / 20));

        // The section is appended after whatever the panel already holds and returned so the
        // caller can fill it.
        addView(viewGroup, marginLayoutParams);
        return viewGroup;
    }


    // -----------------------------------------------------------------------
    // setter

    public void setDialogPerResult(ActivityCallback callback) {
        // Stores the host that onClick uses; it must be a MainActivity.
        this.callback = callback;
    }

    public void setTitle(int res) {
        titleView.setText(res);
    }

}
