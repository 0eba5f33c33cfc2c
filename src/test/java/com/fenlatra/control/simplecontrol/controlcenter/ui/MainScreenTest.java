/*
 * Drives the main screen, which is MainActivity with its ControlCenterPanel. It covers the
 * permission rows, the setting switches, the feature rows, the background picker with cropping,
 * interstitial show counts, the night shift sheet, and the exit, rate and policy dialogs. grantAll
 * sets every grant the panel checks, and startController grants only notifications before building
 * the activity, so each test chooses its grants before start. Settings are stored in the
 * "sharedpreferences" file, and each change reaches ServiceControl as a start command whose
 * "data_id_notification" extra names the change; tests read these back with getNextStartedService.
 * After a switch tap the tests advance the main looper by 400 ms before they check anything.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.service.ServiceControl;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.CustomControlsActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.PolicyActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.SetupVideoActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.main.MainActivity;
import com.fenlatra.control.simplecontrol.controlcenter.ui.function.FunctionActivity;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.SwitchItemView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import ads.AdHolder;
import app.controlcenter.panel.ControlCenterPanel;
import model.ApInterstitial;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("sharedpreferences", 0);
    }

    /** Every grant the panel checks, as the system would report them. */
    static void grantAll(Application app) {
        // Camera and Bluetooth connect are runtime permissions, while the overlay, notification
        // listener, accessibility and write-settings grants each live in a different system store,
        // so each one is set in its own way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT);
        ShadowSettings.setCanDrawOverlays(true);
        String pkg = app.getPackageName();
        // Enabled notification listeners and accessibility services are stored as component names
        // made of the package, a slash and the class.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", pkg + "/.service.NotificationService");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, pkg + "/.service.AccessibilityControl");
        // Write-settings is granted as the app op for this process's uid and package, not as a
        // runtime permission.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                android.os.Process.myUid(), pkg, AppOpsManager.MODE_ALLOWED);
    }

    private ActivityController<MainActivity> startController() {
        // Granted, so the notification request made at start does not stand in the started list.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private MainActivity start() {
        return startController().get();
    }

    private static SwitchItemView row(Activity activity, int title) {
        // Rows are found by the id of their title string, so the layout must give each
        // SwitchItemView the same id as its title.
        return activity.findViewById(title);
    }

    private Intent nextService() {
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void missingPermissionsListTheirRowsAboveTheFourSections() {
        MainActivity activity = start();
        ControlCenterPanel panel = activity.panel;
        // Only notifications are granted at start, so the panel lists the missing grants as five
        // rows and dims the control center section to half opacity until they are all granted.
        assertFalse(panel.allGranted);
        assertEquals(View.VISIBLE, panel.permissionSection.getVisibility());
        assertEquals(5, panel.permissionSection.getChildCount());
        assertEquals("Notification access", row(activity, R.string.listen_notification).title.getText().toString());
        assertNotNull(row(activity, R.string.listen_notification).icon.getDrawable());
        assertEquals(0.5f, panel.controlCenterSection.getAlpha(), 0f);
        assertNotNull(row(activity, R.string.policy));
    }

    @Test
    public void permissionRowsOpenTheirSettingsPages() {
        // An empty list, as a device has before any listener is enabled.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        MainActivity activity = start();
        ControlCenterPanel panel = activity.panel;
        // The first missing grant is the only row at full opacity; the others ignore taps.
        panel.cameraStorageItem.performClick();
        // The camera row asks for permission through the Dexter library; its activity is started
        // here and then built so it can make the request that the shadow records.
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.karumi.dexter.DexterActivity", dexter.getComponent().getClassName());
        // From Android 13 no storage read is granted: the camera alone is asked for, then Bluetooth.
        Activity asking = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the shadow before the callback, because the result array alone does
        // not change what a later permission check reports.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // Bluetooth is then asked for by the main activity itself, not by Dexter.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT);
        // refreshPermissions rereads every grant, so the next missing row becomes the one that
        // takes taps.
        panel.refreshPermissions();
        panel.notificationItem.performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        grantAll(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        panel.refreshPermissions();
        panel.accessibilityItem.performClick();
        // Accessibility opens the policy screen until apply_policy is stored as true; after that
        // the same row opens the system accessibility settings.
        assertEquals(PolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        prefs().edit().putBoolean("apply_policy", true).apply();
        panel.accessibilityItem.performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void switchesStoreTheirSettingAndTellTheService() {
        grantAll(app);
        MainActivity activity = start();
        row(activity, R.string.enable_control_center).switchView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(prefs().getBoolean("ena_control_center", false));
        Intent service = nextService();
        assertEquals(ServiceControl.class.getName(), service.getComponent().getClassName());
        // Command 11 makes the service reread the enable switch; a change of blur sends command 17
        // instead.
        assertEquals(11, service.getIntExtra("data_id_notification", 0));
        row(activity, R.string.enable_blur).switchView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertFalse(prefs().getBoolean("ena_blur", true));
        assertEquals(17, nextService().getIntExtra("data_id_notification", 0));
        row(activity, R.string.vibration).switchView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertFalse(prefs().getBoolean("vibration_control", true));
    }

    @Test
    public void featureRowsWaitForTheControlCenterThenOpenTheirScreens() {
        grantAll(app);
        MainActivity activity = start();
        row(activity, R.string.resize).performClick();
        // While ena_control_center is false, a feature row only shows a toast and starts no
        // activity.
        assertEquals(app.getString(R.string.please_ena_control), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        prefs().edit().putBoolean("ena_control_center", true).apply();
        row(activity, R.string.color).performClick();
        Intent function = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunctionActivity.class.getName(), function.getComponent().getClassName());
        // The colour row opens FunctionActivity on the page given by KEY_POSITION, here 5.
        assertEquals(5, function.getIntExtra("KEY_POSITION", 0));
        row(activity, R.string.custom_controls).performClick();
        assertEquals(CustomControlsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(activity, R.string.setup_the_record).performClick();
        assertEquals(SetupVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryBackgroundIsPickedCroppedAndStored() throws Exception {
        grantAll(app);
        prefs().edit().putBoolean("ena_control_center", true).apply();
        ActivityController<MainActivity> controller = startController();
        MainActivity activity = controller.get();
        row(activity, R.string.bg).performClick();
        // The background chooser is a dialog stretched to the full width of the screen.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_gallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picked file must be a real PNG that can be decoded, because the crop screen
            // opens it.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The path is taken before recreation, and the recreated activity must store the crop at
        // this same path, so the path has to survive recreation.
        String cropPath = activity.cropPath;
        // The main screen may be recreated while the crop screen is open.
        activity = controller.recreate().get();
        Activity cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        // The crop result is handed to the recreated activity with UCrop's request code, as
        // Android would do once the crop screen finishes.
        activity.onActivityResult(UCrop.REQUEST_CROP, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(cropPath, prefs().getString("wallpaper_gallery", null));
        // A stored gallery background sets wallpaper_ct to 3 and sends command 16 to the service.
        assertEquals(3, prefs().getInt("wallpaper_ct", 0));
        assertEquals(16, nextService().getIntExtra("data_id_notification", 0));
    }

    @Test
    public void aShownInterstitialStampsTheFirstOpenAndClearsItsCountsADayLater() {
        grantAll(app);
        prefs().edit().putBoolean("ena_control_center", true).apply();
        MainActivity activity = start();
        ApInterstitial loaded = new ApInterstitial();
        // An interstitial whose show does nothing, so a tap on the row goes through the ad path
        // without a real ad; its unit id is the key of the show count in setting_admod.pref.
        loaded.admobInterstitialAd = new InterstitialAd() {
            @Override
            public String getAdUnitId() {
                return "unit";
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity shownOn) {
            }
        };
        AdHolder.interstitial = loaded;
        row(activity, R.string.color).performClick();
        SharedPreferences counts = app.getSharedPreferences("setting_admod.pref", 0);
        assertTrue(counts.contains("KEY_FIRST_TIME"));
        // The first-open stamp is moved back 86400001 ms, which is one day and one millisecond,
        // and the count is set to 100; the next show sees that the day has passed and resets the
        // count to 0.
        counts.edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis() - 86400001L).putInt("unit", 100).apply();
        row(activity, R.string.color).performClick();
        // AdHolder.interstitial is static, so it is cleared here and the loaded ad does not carry
        // into other tests.
        AdHolder.interstitial = null;
        assertEquals(0, counts.getInt("unit", 0));
    }

    @Test
    public void nightShiftSheetStoresSendsResyncsAndClosesOnBack() {
        grantAll(app);
        prefs().edit().putBoolean("ena_control_center", true).apply();
        MainActivity activity = start();
        row(activity, R.string.night_shift).performClick();
        ViewGroup root = activity.panel.rootView;
        // The night shift sheet is added as a child of the panel's root view, not as a dialog;
        // indexOfChild returns -1 once it has been removed.
        assertTrue(root.indexOfChild(activity.panel.nightShiftPanel) >= 0);
        activity.panel.nightShiftPanel.nightShiftSwitch.switchView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(prefs().getBoolean("ena_night_shift", false));
        assertEquals(13, nextService().getIntExtra("data_id_notification", 0));
        prefs().edit().putBoolean("ena_night_shift", false).apply();
        // The broadcast tells the open sheet that the stored switch changed elsewhere, and the
        // sheet's switch rereads the stored value.
        app.sendBroadcast(new Intent("com.fenlatra.control.simplecontrol.controlcenter.night_shift_change"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.panel.nightShiftPanel.nightShiftSwitch.switchView.checked);
        // Back closes the open sheet first instead of showing the exit dialog, which is why no
        // dialog exists afterwards.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(-1, root.indexOfChild(activity.panel.nightShiftPanel));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTheExitDialogWhichStaysOrExits() {
        MainActivity activity = start();
        activity.onBackPressed();
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Cancel only dismisses the dialog, and a second back shows it again; only the exit button
        // finishes the activity.
        exit.findViewById(R.id.tv_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        exit.findViewById(R.id.tv_exit_app).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateAndPolicyRowsLeaveTheApp() {
        MainActivity activity = start();
        row(activity, R.string.rate_star).performClick();
        android.app.Dialog rate = ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) rate.findViewById(R.id.simpleRatingBar)).setRating(5);
        rate.findViewById(R.id.tv_rate_now).performClick();
        // A five-star rating opens the store page through a market: URI and stores that the rate
        // dialog was answered.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean("key_set_show_dialog_rate", false));
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the policy link finds no browser and the no_browser toast appears.
        shadowOf(app).checkActivities(true);
        row(activity, R.string.policy).performClick();
        assertEquals(app.getString(R.string.no_browser), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerContainerIsEmptiedWithoutAds() {
        MainActivity activity = start();
        // No ad is loaded in the test, so the banner frame ends up with no child views.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.layout_frame_banner)).getChildCount());
    }
}
