/*
 * Builds a scrolling settings panel and routes each tap to a preference write, a service command,
 * a new screen or a dialog. The constructor checks permissions first. When any is missing it adds
 * a permission list above the setting sections, which refreshPermissions later hides or shows
 * while dimming the sections and highlighting the next item to grant. Toggles write to the
 * "sharedpreferences" file and then send MainActivity's service a numbered command built by
 * buildServiceIntent. Navigation items set pendingAction and call openTarget, which for the
 * function screens may first show an AdMob or AppLovin MAX interstitial behind a loading dialog.
 * The owner must assign mainActivity, rootView and the click listener before the user taps
 * anything.
 */
package app.controlcenter.panel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.qts.admob.AppOpenManager;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.CustomControlsActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.SetupVideoActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.function.FunctionActivity;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.NightShiftPanel;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.SwitchItemView;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextM;

import app.controls.PermissionPanel;
import app.controls.ViewClickListener;

import dialog.BackgroundChoiceDialog;

import admob.AdmobController;
import admob.AdmobFullScreenCallback;

import mediation.AdmobCallback;
import mediation.InterstitialManager;
import mediation.MaxAdCallback;

import model.ApInterstitial;

import maxads.MaxAdController;
import maxads.MaxInterstitialListener;

import loading.LoadingDialog;

import util.AppRepository;
import util.PermissionChecker;

import ads.AdConfig;
import ads.AdHolder;

/**
 * Subclass of PermissionPanel. Several names are not declared here and come from that parent:
 * allGranted, titleView, generalHeader, permissionHeader, permissionSection, the five permission
 * items, addSectionLayout and buildServiceIntent. allGranted is the gate that the enable switch
 * and every navigation item consult before acting.
 */
public final class ControlCenterPanel extends PermissionPanel {
    /**
     * This value selects the target in openTarget. 1 opens custom controls and 2 opens video
     * setup. 4–6 open the function screen, possibly after an interstitial. 7 does nothing. Any
     * other value, including 3 from the background item, shows a BackgroundChoiceDialog.
     */
    public int pendingAction;
    /**
     * Screen-size array loaded from AppRepository. Index 2 also caches the panel's top offset in
     * the window, where 0 means not yet measured. It is written back through
     * AppRepository.saveScreenSize once a value is found.
     */
    public final int[] windowLocation;
    /**
     * Created once in the constructor and attached to rootView only on the first night-shift tap.
     * It stays attached afterwards and is slid in again on later taps.
     */
    public final NightShiftPanel nightShiftPanel;
    /**
     * Fields rather than locals because refreshPermissions changes their opacity. The fourth
     * section, holding rate and policy, is a local and is never dimmed.
     */
    public final LinearLayout controlCenterSection, featureSection, generalSection;
    /**
     * Assigned by the owner after construction. Switch callbacks, the night-shift result,
     * openTarget and the background dialog all dereference it, so it must be set before the first
     * tap.
     */
    public MainActivity mainActivity;
    /**
     * Host layout that receives the night-shift sheet; it must be set before the night-shift item
     * is tapped.
     */
    public RelativeLayout rootView;
    /**
     * Target for taps on the rate item, set through setLayoutClick.
     */
    public ViewClickListener layoutClickListener;
    /** Read by MainActivity before it reuses a cached home ad; nothing sets it. */
    public boolean loaded;
    public static final int defaultMode = 0;

    @SuppressLint("ResourceType")
    public ControlCenterPanel(Context context) {
        super(context);
        int widthPixel;
        widthPixel = getResources().getDisplayMetrics().widthPixels;
        // Each row is one seventh of the screen width. For example, a 1080 px wide screen gives
        // 154 px rows.
        int heightItem = widthPixel / 7;
        // The array returned here is kept for the panel's whole life, and the enable switch later
        // writes the top offset into it.
        windowLocation = AppRepository.getScreenSize(context);
        // The inherited title is hidden; the grey headers built below label each group instead.
        titleView.setVisibility(View.GONE);
        // This first call runs before any items exist. Its only lasting effect is allGranted, which
        // decides whether the permission list is built below.
        refreshPermissions();
        // The permission list is built only when something was missing at construction. Otherwise
        // the permission item fields stay null, and refreshPermissions checks for that before
        // touching them.
        if (!allGranted) {
            int leftPadding = getResources().getDisplayMetrics().widthPixels / 25;
            permissionHeader = new TextM(getContext());
            permissionHeader.setText(R.string.permission);
            // On a 1080 px screen leftPadding is 43. The header then gets 51 px left, 14 px top
            // and 43 px right padding and a 48.6 px text size. The same formula is reused for the
            // general and feature headers.
            permissionHeader.setPadding((int) (leftPadding * 1.2), leftPadding / 3, leftPadding, 0);
            permissionHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthPixel * 4.5f / 100);
            permissionHeader.setTextColor(Color.parseColor("#8D8D8D"));
            addView(permissionHeader, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int heightButton = getResources().getDisplayMetrics().widthPixels / 7;
            // The five items are added in the same order that refreshPermissions uses to pick the
            // one item to highlight: camera/storage, notification listener, overlay, write
            // settings, accessibility.
            permissionSection = addSectionLayout(2);
            cameraStorageItem = new SwitchItemView(getContext());
            cameraStorageItem.addArrow();
            // Passing this routes permission taps to an onClick inherited from the parent, since
            // this class declares none.
            cameraStorageItem.setOnClickListener(this);
            // The camera/storage label is picked by API level, in the same three bands
            // refreshPermissions checks: 33 and up, 31 to 32, and older.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                cameraStorageItem.setItem(R.drawable.ic_per_camera_store, R.string.per_miss_13);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                cameraStorageItem.setItem(R.drawable.ic_per_camera_store, R.string.per_miss_12);
            } else {
                cameraStorageItem.setItem(R.drawable.ic_per_camera_store, R.string.per_miss);
            }
            permissionSection.addView(cameraStorageItem, LayoutParams.MATCH_PARENT, heightButton);
            notificationItem = new SwitchItemView(getContext());
            notificationItem.addArrow();
            notificationItem.setOnClickListener(this);
            notificationItem.setItem(R.drawable.ic_per_notification, R.string.listen_notification);
            permissionSection.addView(notificationItem, LayoutParams.MATCH_PARENT, heightButton);
            overlayItem = new SwitchItemView(getContext());
            overlayItem.addArrow();
            overlayItem.setOnClickListener(this);
            overlayItem.setItem(R.drawable.ic_draw_other_app, R.string.draw_other_apps);
            permissionSection.addView(overlayItem, LayoutParams.MATCH_PARENT, heightButton);
            writeSettingsItem = new SwitchItemView(getContext());
            writeSettingsItem.addArrow();
            writeSettingsItem.setOnClickListener(this);
            writeSettingsItem.setItem(R.drawable.ic_write_setting, R.string.write_setting);
            permissionSection.addView(writeSettingsItem, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightButton));
            accessibilityItem = new SwitchItemView(getContext());
            accessibilityItem.addArrow();
            accessibilityItem.setOnClickListener(this);
            // The last row of a group hides its divider; the blur and record rows do the same at
            // the end of their groups.
            accessibilityItem.divider.setVisibility(View.GONE);
            accessibilityItem.setItem(R.drawable.ic_accessibility, R.string.permission_service);
            permissionSection.addView(accessibilityItem, LayoutParams.MATCH_PARENT, heightButton);

        }
        int leftPadding = getResources().getDisplayMetrics().widthPixels / 25;
        generalHeader = new TextM(getContext());
        generalHeader.setText(R.string.general_control);
        generalHeader.setPadding((int) (leftPadding * 1.2), leftPadding / 3, leftPadding, 0);
        generalHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthPixel * 4.5f / 100);
        generalHeader.setTextColor(Color.parseColor("#8D8D8D"));
        addView(generalHeader, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Groups in order: the enable switch, feature settings, general settings, and rate plus
        // policy. Rate and policy have no permission check, so they stay usable with grants
        // missing.
        controlCenterSection = addSectionLayout(2);
        featureSection = addSectionLayout(2);
        generalSection = addSectionLayout(2);
        LinearLayout otherSection = addSectionLayout(2);
        // This second call must follow the creation of the sections and generalHeader. Whenever
        // the permission list was built, it sets their opacity and highlights the first missing
        // permission item.
        refreshPermissions();
        SwitchItemView switchEnableControl = new SwitchItemView(context);
        switchEnableControl.setId(1);
        // The callback stores ena_control_center and sends service command 11, but only when every
        // permission is granted. It dereferences mainActivity, so the owner must have assigned it
        // by the first toggle.
        switchEnableControl.bindSwitch((itemView, enabled) -> {
            // Remember the panel's top offset in the window the first time it is known
            int positionTop = windowLocation[2];
            // Once a positive y is stored, later toggles skip this lookup entirely.
            if (positionTop == 0) {
                int[] position = new int[2];
                getLocationInWindow(position);
                // A y of 0 or less, as before the panel has been laid out, is not stored, so the
                // lookup runs again on the next toggle.
                if (position[1] > 0) {
                    positionTop = position[1];
                    windowLocation[2] = positionTop;
                    AppRepository.saveScreenSize(windowLocation, getContext());
                }
            }
            // Without permissions the switch is forced back off and a stale enabled flag is
            // cleared. The stored state therefore cannot claim the control center is on while
            // grants are missing.
            if (!allGranted) {
                itemView.setStatus(false);
                if (AppRepository.isControlCenterEnabled(getContext())) {
                    getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                            .edit().putBoolean("ena_control_center", false).apply();
                }
            } else {
                getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                        .edit().putBoolean("ena_control_center", enabled).apply();
                mainActivity.startService(buildServiceIntent(11));
                // Turning the control center off also clears the overlay and recording flags, then
                // reloads the night-shift switches from storage.
                if (!enabled) {
                    AppRepository.setOverlayVisible(getContext(), false);
                    AppRepository.setRecordingEnabled(getContext(), false);
                    syncToggleStates();
                }
            }
        }, AppRepository.isControlCenterEnabled(context));
        switchEnableControl.setItem(R.drawable.ic_control_center, R.string.enable_control_center);
        controlCenterSection.addView(switchEnableControl, LayoutParams.MATCH_PARENT, heightItem);
        leftPadding = widthPixel / 25;
        TextM featureTitle = new TextM(getContext());
        featureTitle.setText(R.string.feature_setting);
        featureTitle.setPadding((int) (leftPadding * 1.2), leftPadding / 3, leftPadding, 0);
        featureTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthPixel * 4.5f / 100);
        featureTitle.setTextColor(Color.parseColor("#8D8D8D"));
        // Unlike the other two headers, this title lives inside its section and has a black
        // background, so it takes the section's opacity when dimmed.
        featureTitle.setBackgroundColor(Color.BLACK);
        featureSection.addView(featureTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        SwitchItemView resize = new SwitchItemView(context);
        resize.addArrow();
        // Each feature row passes its own action to handleSelection: resize 4, orientation 6,
        // color 5. openTarget forwards that number as KEY_POSITION to the function screen.
        resize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleSelection(ControlCenterPanel.this, 4);
            }
        });

        resize.setItem(R.drawable.ic_resize, R.string.resize);
        featureSection.addView(resize, LayoutParams.MATCH_PARENT, heightItem);
        SwitchItemView orientationItem = new SwitchItemView(context);
        orientationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleSelection(ControlCenterPanel.this, 6);
            }
        });
        orientationItem.setItem(R.drawable.ic_orientation, R.string.orientation);
        orientationItem.addArrow();
        featureSection.addView(orientationItem, LayoutParams.MATCH_PARENT, heightItem);

        SwitchItemView colorLed = new SwitchItemView(context);
        colorLed.addArrow();
        colorLed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleSelection(ControlCenterPanel.this, 5);
            }
        });

        colorLed.setItem(R.drawable.ic_color_setting, R.string.color);
        featureSection.addView(colorLed, LayoutParams.MATCH_PARENT, heightItem);
        SwitchItemView enableBlur = new SwitchItemView(context);
        enableBlur.setId(2);
        enableBlur.divider.setVisibility(View.GONE);
        // Blur defaults to on when never stored. Each change is saved as ena_blur and followed by
        // service command 17, with no permission check.
        enableBlur.bindSwitch((itemView, enabled) -> {
            getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                    .edit().putBoolean("ena_blur", enabled).apply();
            mainActivity.startService(buildServiceIntent(17));
        }, context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                .getBoolean("ena_blur", true));
        enableBlur.setItem(R.drawable.ic_blur, R.string.enable_blur);
        featureSection.addView(enableBlur, LayoutParams.MATCH_PARENT, heightItem);
        SwitchItemView backgroundView = new SwitchItemView(context);
        backgroundView.addArrow();
        // The background, custom-controls and record rows repeat handleSelection's gate inline.
        // Nothing happens without permissions, a toast appears when the control center is off, and
        // otherwise the chosen action runs. Action 3 here falls through to the background dialog
        // in openTarget.
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allGranted) {
                    if (!AppRepository.isControlCenterEnabled(getContext())) {
                        Toast.makeText(getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
                    } else {
                        pendingAction = 3;
                        openTarget();
                    }
                }
            }
        });
        backgroundView.setItem(R.drawable.ic_bg, R.string.bg);
        featureSection.addView(backgroundView, LayoutParams.MATCH_PARENT, heightItem);
        SwitchItemView nightShiftSetting = new SwitchItemView(context);
        nightShiftSetting.addArrow();
        nightShiftSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allGranted) {
                    if (!AppRepository.isControlCenterEnabled(getContext())) {
                        Toast.makeText(getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
                    } else {
                        // The indexOfChild check keeps a second tap from adding the same sheet
                        // again, which Android rejects for a view that already has a parent.
                        RelativeLayout parent = rootView;
                        NightShiftPanel panel = nightShiftPanel;
                        panel.parentLayout = parent;
                        if (parent.indexOfChild(panel) == -1) {
                            parent.addView(panel, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        }
                        View sheet = panel.sheetView;
                        // Example: before the sheet has been measured its height reads 0. On a
                        // 1080 px screen it then starts 1080 px down and slides to 0 over 300 ms
                        // while the dim view fades in alongside.
                        int height = sheet.getHeight();
                        // Slide the sheet in from below; before layout the screen width stands in for its height
                        sheet.setTranslationY(height < 1 ? panel.getResources().getDisplayMetrics().widthPixels : height);
                        panel.dimView.animate().alpha(1.0f).setDuration(300L).start();
                        sheet.animate().translationY(0.0f).setDuration(300L).start();
                    }
                }
            }
        });

        nightShiftSetting.setItem(R.drawable.ic_nightshift_setting, R.string.night_shift);
        generalSection.addView(nightShiftSetting, LayoutParams.MATCH_PARENT, heightItem);
        SwitchItemView vibrationControl = new SwitchItemView(context);
        // Vibration only writes its preference; unlike the other switches no service command
        // follows.
        vibrationControl.bindSwitch((itemView, enabled) -> {
            getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit()
                    .putBoolean("vibration_control", enabled).apply();
        }, AppRepository.isVibrationEnabled(context));
        vibrationControl.setItem(R.drawable.ic_vibration, R.string.vibration);
        generalSection.addView(vibrationControl, LayoutParams.MATCH_PARENT, heightItem);
        SwitchItemView controlSaved = new SwitchItemView(context);
        controlSaved.addArrow();
        controlSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allGranted) {
                    if (!AppRepository.isControlCenterEnabled(getContext())) {
                        Toast.makeText(getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
                    } else {
                        pendingAction = 1;
                        openTarget();
                    }
                }
            }
        });
        controlSaved.setItem(R.drawable.ic_favorite, R.string.custom_controls);
        generalSection.addView(controlSaved, LayoutParams.MATCH_PARENT, heightItem);
        SwitchItemView recordControl = new SwitchItemView(context);
        recordControl.addArrow();
        recordControl.divider.setVisibility(View.GONE);
        recordControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allGranted) {
                    if (!AppRepository.isControlCenterEnabled(getContext())) {
                        Toast.makeText(getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
                    } else {
                        pendingAction = 2;
                        openTarget();
                    }
                }
            }
        });

        recordControl.setItem(R.drawable.ic_record_item, R.string.setup_the_record);
        generalSection.addView(recordControl, LayoutParams.MATCH_PARENT, heightItem);
        // Built after the click handler above, which reads the field only when tapped. When a
        // night-shift setting changes, its result callback sends service command 13.
        nightShiftPanel = new NightShiftPanel(context);
        nightShiftPanel.setNightShiftSettingResult(() ->
                mainActivity.startService(buildServiceIntent(13)));
        SwitchItemView rateApp = new SwitchItemView(context);
        rateApp.setItem(R.drawable.ic_star, R.string.rate_star);
        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host decides what rating does. setLayoutClick must have been called before
                // this row is tapped.
                layoutClickListener.onViewClick(view);
            }
        });
        rateApp.addArrow();
        otherSection.addView(rateApp, LayoutParams.MATCH_PARENT, heightItem);
        SwitchItemView policyItem = new SwitchItemView(context);
        policyItem.setItem(R.drawable.ic_policy, R.string.policy);
        policyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                try {
                    // ACTION_VIEW on the policy link hands it to a browser.
                    // ActivityNotFoundException, thrown when no installed app can handle it,
                    // becomes a toast instead of a crash.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://policy.example/privacy".replace("HTTPS", "https")));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, context.getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
                }
            }
        });
        policyItem.addArrow();
        otherSection.addView(policyItem, LayoutParams.MATCH_PARENT, heightItem);
    }

    /**
     * Static entry point for the three feature rows, applying the same gate as the inline
     * handlers. Example: handleSelection(panel, 5), with every grant present and the control
     * center on, sets pendingAction to 5 and runs openTarget toward the color function screen.
     * With grants missing the call does nothing at all.
     */
    public static void handleSelection(ControlCenterPanel panel, int action) {
        if (panel.allGranted) {
            if (!AppRepository.isControlCenterEnabled(panel.getContext())) {
                Toast.makeText(panel.getContext(), R.string.please_ena_control, Toast.LENGTH_SHORT).show();
            } else {
                panel.pendingAction = action;
                panel.openTarget();
            }
        }
    }

    /**
     * Recomputes allGranted from overlay, notification listener, write settings and accessibility,
     * plus runtime grants that depend on the API level. 33 and up needs Bluetooth connect and
     * camera. 31 to 32 also need storage write access and read storage. Below 31 the Bluetooth
     * connect grant is not checked. It then updates the permission rows and section opacity when
     * the list exists.
     */
    public final void refreshPermissions() {
        int apiLevel = Build.VERSION.SDK_INT;
        boolean overlayGranted = PermissionChecker.canDrawOverlays(getContext());
        boolean permissionsReady;
        if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
            permissionsReady = overlayGranted
                    && PermissionChecker.isNotificationListenerEnabled(getContext())
                    && PermissionChecker.canWriteSettings(getContext())
                    && PermissionChecker.isAccessibilityEnabled(getContext())
                    && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        } else if (apiLevel >= Build.VERSION_CODES.S) {
            permissionsReady = overlayGranted
                    && PermissionChecker.isNotificationListenerEnabled(getContext())
                    && PermissionChecker.canWriteSettings(getContext())
                    && PermissionChecker.isAccessibilityEnabled(getContext())
                    && PermissionChecker.hasWriteAccess(getContext())
                    && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        } else {
            permissionsReady = overlayGranted
                    && PermissionChecker.isNotificationListenerEnabled(getContext())
                    && PermissionChecker.canWriteSettings(getContext())
                    && PermissionChecker.isAccessibilityEnabled(getContext())
                    && PermissionChecker.hasWriteAccess(getContext())
                    && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        }
        // allGranted gates every click handler and the enable switch in this panel. Nothing here
        // listens for grant changes, so it changes only when this method runs again.
        allGranted = permissionsReady;

        // overlayItem is non-null only when the permission list was built in the constructor. If
        // the panel started fully granted, later calls only update allGranted.
        if (overlayItem != null) {
            // Every row is dimmed first, and then at most one is raised back to full opacity
            // below.
            cameraStorageItem.setAlpha(0.5f);
            overlayItem.setAlpha(0.5f);
            accessibilityItem.setAlpha(0.5f);
            writeSettingsItem.setAlpha(0.5f);
            notificationItem.setAlpha(0.5f);
            boolean filesMissing;
            // filesMissing negates the same runtime and storage terms that end the matching
            // allGranted branch above.
            if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
                // This is true when the camera/storage group still lacks a
                // grant. On API 33+ the group is the Bluetooth-connect and camera pair; below that
                // it also includes storage.
                filesMissing = !((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED));
            } else if (apiLevel >= Build.VERSION_CODES.S) {
                filesMissing = !(PermissionChecker.hasWriteAccess(getContext())
                        && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED));
            } else {
                filesMissing = !(PermissionChecker.hasWriteAccess(getContext())
                        && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED));
            }
            // Highlight only the first permission item that still needs granting
            if (filesMissing) {
                // Example: on API 30 with storage and camera granted but the notification listener
                // off, filesMissing is false and the notification row is raised to 1. With
                // everything granted, all five rows stay at 0.5.
                cameraStorageItem.setAlpha(1);
            } else if (!PermissionChecker.isNotificationListenerEnabled(getContext())) {
                notificationItem.setAlpha(1);
            } else if (!PermissionChecker.canDrawOverlays(getContext())) {
                overlayItem.setAlpha(1);
            } else if (writeSettingsItem != null && !PermissionChecker.canWriteSettings(getContext())) {
                writeSettingsItem.setAlpha(1);
            } else if (!PermissionChecker.isAccessibilityEnabled(getContext())) {
                accessibilityItem.setAlpha(1);
            }
        }
        if (permissionSection != null) {
            // When granted, the list and its header are hidden and the sections return to full
            // opacity. When something is missing, they reappear and the enable, feature and
            // general sections plus the general header drop to half opacity. The rate and policy
            // section is never touched.
            if (allGranted) {
                if (permissionSection.getVisibility() == View.VISIBLE) {
                    permissionSection.setVisibility(View.GONE);
                    permissionHeader.setVisibility(View.GONE);
                }
                if (permissionHeader != null && permissionHeader.getVisibility() == View.VISIBLE) {
                    permissionHeader.setVisibility(View.GONE);
                }
                controlCenterSection.setAlpha(1);
                generalSection.setAlpha(1);
                featureSection.setAlpha(1);
                generalHeader.setAlpha(1);
            } else {
                if (permissionSection.getVisibility() == View.GONE) {
                    permissionSection.setVisibility(View.VISIBLE);
                    permissionHeader.setVisibility(View.VISIBLE);
                }
                if (permissionHeader != null && permissionHeader.getVisibility() == View.GONE) {
                    permissionHeader.setVisibility(View.VISIBLE);
                }
                controlCenterSection.setAlpha(0.5f);
                generalSection.setAlpha(0.5f);
                featureSection.setAlpha(0.5f);
                generalHeader.setAlpha(0.5f);
            }
        }
    }

    /**
     * The click paths set pendingAction just before calling, and the value is left in place
     * afterwards. Actions 1 and 2 start activities from the panel's own context, while the
     * function and picker paths go through mainActivity.
     */
    public final void openTarget() {
        Intent intent;
        if (pendingAction == 1) {
            intent = new Intent(this.getContext(), CustomControlsActivity.class);
            getContext().startActivity(intent);
        } else if (pendingAction == 2) {
            intent = new Intent(this.getContext(), SetupVideoActivity.class);
            getContext().startActivity(intent);
        } else if (pendingAction == 4 || pendingAction == 5 || pendingAction == 6 || pendingAction == 7) {
            if (pendingAction != 7) {
                int position = pendingAction;
                MainActivity activity = mainActivity;
                // The labeled block lets the loading-dialog failure paths run the callback and
                // jump out with break showAd. Every path through the block, including those jumps,
                // reaches the line that re-allows interstitials.
                showAd:
                {
                    // An interstitial is shown only once the minimum interval (at least 35 s) has passed
                    if (!(AdHolder.lastShowTime > System.currentTimeMillis()
                            - (AdConfig.getInterstitialInterval() > 35L ? AdConfig.getInterstitialInterval() : 35L) * 1000)
                            && AdHolder.interstitialAllowed) {
                        // Example: a configured interval of 20 is raised to 35 s, so an ad last
                        // shown 10 s ago sends the tap straight to the function screen without an
                        // ad. An interval of 60 widens the window to 60 s. interstitialAllowed
                        // must also be true for this branch.
                        InterstitialManager manager = InterstitialManager.getInstance();
                        ApInterstitial interstitial = AdHolder.interstitial;
                        // Holds the activity and position. Each path below that skips the ad calls
                        // its onNextAction instead.
                        FunctionAdCallback callback = new FunctionAdCallback(activity, position);
                        long elapsed = System.currentTimeMillis() - activity.getSharedPreferences("qts_ad_pref", Context.MODE_PRIVATE)
                                .getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L);
                        // elapsed is negative only when the stored impression time lies after the
                        // current clock, and then the ad is skipped.
                        if (elapsed < 0 * 1000L) {
                            Log.i("AdLog", "forceShowInterstitial: ignore by interval impression interstitial time");
                            callback.onNextAction();
                        } else if (interstitial != null && interstitial.isReady()) {
                            // adType 0 takes the AdMob branch and 1 the AppLovin MAX branch. Both
                            // follow the same steps with their own controller and preference file.
                            int mediationType = manager.config.adType;
                            if (mediationType != 0) {
                                if (mediationType == 1) {
                                    MaxAdController maxController = MaxAdController.getInstance();
                                    MaxInterstitialAd maxAd = interstitial.maxInterstitialAd;
                                    MaxAdCallback maxCallback = new MaxAdCallback(callback, interstitial);
                                    // Preset to 3, so the increment below makes it 4, the
                                    // threshold of 3 is met and the show path is taken.
                                    maxController.showCount = 3;
                                    // IS_FIRST_OPEN sits in a file shared by both branches. The
                                    // first pass through either branch records KEY_FIRST_TIME in
                                    // that branch's own file and sets the flag.
                                    if (!activity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false)) {
                                        activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).edit()
                                                .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                        activity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit()
                                                .putBoolean("IS_FIRST_OPEN", true).apply();
                                    } else {
                                        // A missing KEY_FIRST_TIME defaults to now, which makes
                                        // the elapsed time 0 so nothing is cleared.
                                        long firstTime = activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
                                                .getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                                        // Reset the per-ad-unit counters once a day
                                        if (System.currentTimeMillis() - firstTime >= DateUtils.DAY_IN_MILLIS) {
                                            // clear() wipes the whole file, including the
                                            // per-ad-unit counts read below, so KEY_FIRST_TIME has
                                            // to be written again straight after. Example: a tap
                                            // 24 hours or more after the stored time triggers the
                                            // reset.
                                            activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).edit().clear().apply();
                                            activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).edit()
                                                    .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                        }
                                    }
                                    // Without a ready MAX ad, the callback runs at once and no
                                    // dialog appears.
                                    if (maxAd != null && maxAd.isReady()) {
                                        // Listeners are attached right before showing, so the
                                        // controller's MaxInterstitialListener receives this ad's
                                        // events together with this callback.
                                        maxAd.setRevenueListener(ad -> Log.i("AdLog", "onAdRevenuePaid: " + ad.getAdUnitId()));
                                        maxAd.setListener(new MaxInterstitialListener(maxController, activity, maxCallback, maxAd));
                                        String adUnitId = maxAd.getAdUnitId();
                                        // The count stored under the ad unit ID must stay below
                                        // 100; at 100 or more the ad is skipped. The daily clear
                                        // above resets these counts.
                                        if (activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0)
                                                < 100) {
                                            if (++maxController.showCount >= 3) {
                                                // The ad is shown only while the app process is at
                                                // least RESUMED, meaning one of its activities is in
                                                // the foreground. Otherwise only showCount is reset.
                                                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                                                        .compareTo(Lifecycle.State.RESUMED) >= 0) {
                                                    try {
                                                        // A dialog still on screen is dismissed before a new
                                                        // non-cancelable loading dialog replaces it.
                                                        Dialog loadingDialog = maxController.loadingDialog;
                                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                                            maxController.loadingDialog.dismiss();
                                                        }
                                                        maxController.loadingDialog = new LoadingDialog(activity);
                                                        try {
                                                            maxController.loadingDialog.setCancelable(false);
                                                            maxController.loadingDialog.show();
                                                        } catch (Exception e) {
                                                            // If the loading dialog cannot be shown, the ad is
                                                            // dropped: the callback runs and break showAd leaves
                                                            // the block.
                                                            maxCallback.onNextAction();
                                                            break showAd;
                                                        }
                                                    } catch (Exception e) {
                                                        // Failures while dismissing or building the dialog
                                                        // only clear the reference; the ad is still
                                                        // scheduled below.
                                                        maxController.loadingDialog = null;
                                                        e.printStackTrace();
                                                    }
                                                    // The ad appears 800 ms after the loading dialog.
                                                    // new Handler() binds to the calling thread's
                                                    // looper, which is the main thread for a tap.
                                                    new Handler().postDelayed(maxAd::showAd, 800L);
                                                    maxController.showCount = 0;
                                                } else {
                                                    maxController.showCount = 0;
                                                }
                                            } else {
                                                Dialog loadingDialog = maxController.loadingDialog;
                                                if (loadingDialog != null) {
                                                    loadingDialog.dismiss();
                                                }
                                                maxCallback.onNextAction();
                                            }
                                        } else {
                                            maxCallback.onNextAction();
                                        }
                                    } else {
                                        maxCallback.onNextAction();
                                    }
                                }
                            } else {
                                // Mirrors the MAX branch using AdmobController, the
                                // setting_admod.pref file and an AdmobCallback wrapper around the
                                // same function callback.
                                AdmobCallback admobCallback = new AdmobCallback(manager, callback, activity, interstitial);
                                AdmobController admobController = AdmobController.getInstance();
                                InterstitialAd admobAd = interstitial.admobInterstitialAd;
                                // Preset to 3 as in the MAX branch, so the increment below reaches
                                // 4.
                                admobController.showCount = 3;
                                if (!activity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false)) {
                                    activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit()
                                            .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                    activity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_OPEN", true)
                                            .apply();
                                } else {
                                    long firstTime = activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE)
                                            .getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                                    // Reset the per-ad-unit counters once a day
                                    if (System.currentTimeMillis() - firstTime >= DateUtils.DAY_IN_MILLIS) {
                                        activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit().clear().apply();
                                        activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit()
                                                .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                                    }
                                }
                                // A null AdMob ad goes straight to the callback. Apart from the
                                // earlier interstitial.isReady check, this branch has no readiness
                                // check of its own.
                                if (admobAd == null) {
                                    admobCallback.onNextAction();
                                } else {
                                    // Set before show, so this ad's full-screen events go to an
                                    // AdmobFullScreenCallback that holds admobCallback.
                                    admobAd.setFullScreenContentCallback(
                                            new AdmobFullScreenCallback(activity, admobController, admobCallback, admobAd));
                                    String adUnitId = admobAd.getAdUnitId();
                                    if (activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0) < 100) {
                                        if (++admobController.showCount >= 3) {
                                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                                                    .compareTo(Lifecycle.State.RESUMED) >= 0) {
                                                try {
                                                    Dialog loadingDialog = admobController.loadingDialog;
                                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                                        admobController.loadingDialog.dismiss();
                                                    }
                                                    admobController.loadingDialog = new LoadingDialog(activity);
                                                    admobController.loadingDialog.setCancelable(false);
                                                    try {
                                                        admobController.loadingDialog.show();
                                                        // The app-open manager's interstitialShowing flag is
                                                        // raised only after the loading dialog has actually
                                                        // appeared.
                                                        AppOpenManager.getInstance().interstitialShowing = true;
                                                    } catch (Exception e) {
                                                        admobCallback.onNextAction();
                                                        break showAd;
                                                    }
                                                } catch (Exception e) {
                                                    admobController.loadingDialog = null;
                                                    e.printStackTrace();
                                                }
                                                // Shown 800 ms after the dialog as in the MAX
                                                // branch; AdMob needs the activity to present the
                                                // ad.
                                                new Handler().postDelayed(
                                                        () -> admobAd.show(activity), 800L);
                                                admobController.showCount = 0;
                                            } else {
                                                admobController.showCount = 0;
                                            }
                                        } else {
                                            Dialog loadingDialog = admobController.loadingDialog;
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            admobCallback.onNextAction();
                                        }
                                    } else {
                                        admobCallback.onNextAction();
                                    }
                                }
                            }
                        } else {
                            // Reached when the holder has no interstitial or it is not ready. The
                            // tap still moves on through the callback.
                            Log.e("AdLog", "forceShowInterstitial: ApInterstitialAd is not ready");
                            callback.onNextAction();
                        }
                    } else {
                        // No ad is due, so the function screen opens through MainActivity's result
                        // launcher, with the position carried as KEY_POSITION.
                        Intent functionIntent = new Intent(activity, FunctionActivity.class);
                        functionIntent.putExtra("KEY_POSITION", position);
                        activity.functionLauncher.launch(functionIntent);
                    }
                }
                // Runs after every action from 4 to 6, so a false interstitialAllowed suppresses
                // the ad for a single tap only.
                AdHolder.interstitialAllowed = true;
            }
        } else {
            // The gallery choice picks a picture (request 20, cropped by MainActivity); the others
            // are stored at once.
            BackgroundChoiceDialog backgroundDialog = new BackgroundChoiceDialog(this.getContext(), type -> {
                if (type == 3) {
                    mainActivity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 20);
                } else {
                    // Service command 16 follows each stored wallpaper_ct choice so the new
                    // background takes effect.
                    getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putInt("wallpaper_ct", type).apply();
                    mainActivity.startService(buildServiceIntent(16));
                }
            });
            backgroundDialog.show();
        }
    }

    /**
     * Stores the listener that the rate row forwards its taps to; it must be called before that
     * row is tapped.
     */
    public void setLayoutClick(ViewClickListener viewClickListener) {
        this.layoutClickListener = viewClickListener;
    }

    /**
     * Reloads both night-shift switches from AppRepository's stored flags. The enable switch calls
     * it right after the control center is turned off.
     */
    public final void syncToggleStates() {
        nightShiftPanel.nightShiftSwitch.setStatus(AppRepository.isNightShiftEnabled(nightShiftPanel.getContext()));
        nightShiftPanel.blueLightSwitch.setStatus(AppRepository.isBlueLightEnabled(nightShiftPanel.getContext()));
    }
}
