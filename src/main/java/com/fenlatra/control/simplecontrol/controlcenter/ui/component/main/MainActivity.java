/*
 * Hosts the control-center panel between a native ad area at the top and a banner at the bottom,
 * and builds the whole view tree in code in onCreate. The result launchers bring returns from the
 * policy screen, accessibility settings and permission screens back to panel.refreshPermissions
 * and updateNativeHome. updateNativeHome uses a remote-config rule and the granted permissions to
 * decide whether loadNativeHome fills adContainer. A picked image (request 20) is cropped, and the
 * output path is kept in cropFileName and cropPath across recreation, then stored as the wallpaper
 * and passed on to ServiceControl. A receiver registered in onCreate and unregistered in onDestroy
 * keeps the panel's toggles in sync.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.service.ServiceControl;
import com.fenlatra.control.simplecontrol.controlcenter.ui.component.PolicyActivity;
import com.yalantis.ucrop.UCrop;

import androidx.core.app.ActivityCompat;

import admob.AdManager;
import admob.BannerAdListener;

import adloader.NativeAdLoader;

import ads.AdHolder;
import ads.BannerAdCallback;
import ads.AdAvailability;

import analytics.Analytics;

import base.BaseActivity;

import callback.ActivityCallback;

import common.AdEventListener;
import common.WebViewSupport;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import dialog.ExitDialog;
import dialog.RateDialog;

import logging.Logger;

import nativead.AdHandle;

import app.controlcenter.panel.ControlCenterPanel;
import app.controlcenter.panel.RateActionListener;

import prefs.PrefsHolder;

import util.AppRepository;
import utils.CropSaveTask;
import util.DisplayUtils;
import util.PermissionChecker;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class MainActivity extends BaseActivity implements ActivityCallback {

    public static final int DEFAULT_CODE = 0;

    /**
     * Created in onCreate. The receiver, every launcher callback, onResume and onBackPressed
     * dereference it, so they all depend on onCreate having run first.
     */
    public ControlCenterPanel panel;
    /**
     * Set in onActivityResult case 20 to the current time in milliseconds plus ".jpg" and restored
     * in onCreate from saved state. The crop-result case passes it to CropSaveTask.
     */
    public String cropFileName;
    /**
     * Full path of the crop target: the storage directory, a slash, then cropFileName. After the
     * crop it is stored under "wallpaper_gallery".
     */
    public String cropPath;
    /**
     * The fr_ads frame inside the inflated native layout. updateNativeHome, loadNativeHome and the
     * ad listener clear it or add the shimmer and the ad to it.
     */
    public FrameLayout adContainer;
    /**
     * Replaced by a fresh inflate on every loadNativeHome call and handed to the loader, which
     * gets the new placeholder each time.
     */
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Created as the last step of onCreate. onBackPressed checks it for null before use.
     */
    public ExitDialog exitDialog;

    /**
     * Listens for the app's own night_shift_change action and re-reads the panel's toggle states
     * whenever it arrives.
     */
    public final BroadcastReceiver nightShiftReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            panel.syncToggleStates();
        }
    };
    /**
     * Launched by openAccessibilitySettings once "apply_policy" is true. On return it re-reads
     * permissions and re-evaluates the home native ad, whatever the result code.
     */
    public final ActivityResultLauncher<Intent> accessibilityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                panel.refreshPermissions();
                updateNativeHome();
            });
    /**
     * Only refreshes the panel's permission state when the launched screen returns.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> panel.refreshPermissions());
    /**
     * The result is ignored; callers just need a registered launcher.
     */
    public final ActivityResultLauncher<Intent> functionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
    /**
     * PolicyActivity's return. On RESULT_OK it calls openAccessibilitySettings again, which goes
     * to system settings only if "apply_policy" is now true and otherwise relaunches the policy
     * screen.
     */
    public final ActivityResultLauncher<Intent> policyLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    openAccessibilitySettings();
                }
                updateNativeHome();
            });

    // Shows the home native ad only when the permissions required by the remote rule are granted
    public final void updateNativeHome() {
        // Rule defaults to 1 when remote config isn't initialized or reading it throws. The long
        // value is narrowed to int, and any value other than 1, 2 or 3 returns early and leaves
        // adContainer untouched.
        int rule = 1;
        try {
            if (AdAvailability.initialized) {
                rule = (int) AdAvailability.remoteConfig.getLong("rule_show_native_home_permission");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean allowPermission = false;
        switch (rule) {
            // Rule 1 checks the permission set that requestAppPermissions asks for. On 13+ only
            // CAMERA counts. On 12 scoped storage plus READ and CAMERA are needed. Below that,
            // READ and CAMERA with scoped storage, or READ, WRITE and CAMERA without. Example: on
            // API 31 with scoped storage but CAMERA denied, the result is false and the container
            // is emptied.
            case 1: {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    allowPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED;
                } else if (sdk >= Build.VERSION_CODES.S) {
                    allowPermission = PermissionChecker.isScopedStorage(this)
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED;
                } else if (PermissionChecker.isScopedStorage(this)) {
                    allowPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED;
                } else {
                    allowPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED;
                }
                break;
            }
            // Rules 2 and 3 hand the decision to PermissionChecker instead of checking individual
            // runtime permissions.
            case 2:
                allowPermission = PermissionChecker.hasWriteAccess(this);
                break;
            case 3:
                allowPermission = PermissionChecker.hasAllFilesAccess(this);
                break;
            default:
                return;
        }
        // An empty container rather than a stale ad is left when the permissions are not met.
        if (allowPermission) {
            loadNativeHome();
        } else {
            adContainer.removeAllViews();
        }
    }

    public final void loadNativeHome() {
        Logger.get().log("loadNativeHome: vao 1");
        // Clears whatever was shown and puts a new shimmer placeholder in before deciding, so
        // every path starts from the same state.
        adContainer.removeAllViews();
        shimmerLayout = (ShimmerFrameLayout) LayoutInflater.from(this).inflate(R.layout.shimmer_native_large, null);
        adContainer.addView(shimmerLayout);

        // While the panel's loaded flag is false the cached ad is dropped, which forces a new
        // request below.
        if (!panel.loaded) {
            AdHolder.nativeHome = null;
        }

        // "native_home" defaults to false, so nothing is loaded until remote config is initialized
        // and enables it.
        boolean enabled = false;
        try {
            if (AdAvailability.initialized) {
                enabled = AdAvailability.remoteConfig.getBoolean("native_home");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (enabled) {
            // Requests a new ad when there is no cached one. Otherwise the cached
            // AdHolder.nativeHome is shown in the container with the fresh shimmer.
            if (AdHolder.nativeHome == null) {
                Logger.get().log("loadNativeHome: vao 2");
                NativeAdLoader.getInstance().loadNativeAd(
                        this,
                        "ca-app-pub-0000000000000000/1111111111",
                        R.layout.layout_native_large,
                        adContainer,
                        shimmerLayout,
                        new AdEventListener() {
                            @Override
                            public void onAdLoaded(AdHandle ad) {
                                // The loaded ad is cached in AdHolder.nativeHome, so the next call shows
                                // it without another request.
                                AdHolder.nativeHome = ad;
                            }

                            @Override
                            public void onAdFailed() {
                                // A failed load clears the container, which also removes the
                                // shimmer placeholder.
                                adContainer.removeAllViews();
                            }

                            @Override
                            public void onAdClosed() {
                                // Closing the ad removes it and leaves the area empty.
                                adContainer.removeAllViews();
                            }
                        }
                );
            } else {
                Logger.get().log("loadNativeHome: vao 3");
                NativeAdLoader.getInstance().showNativeAd(this, AdHolder.nativeHome, adContainer, shimmerLayout);
            }
        } else {
            adContainer.removeAllViews();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the crop target so that the UCrop.REQUEST_CROP case still has the file name and
        // path after the activity is recreated.
        if (savedInstanceState != null) {
            cropFileName = savedInstanceState.getString("cropFileName");
            cropPath = savedInstanceState.getString("cropPath");
        }

        // Root layout on a black background: the native ad layout at the top, a scroll view
        // holding the panel in the middle, and the banner layout pinned to the bottom.
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout nativeAdLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_native_main, null);
        FrameLayout bannerAdLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.layout_frame_banner, null);
        adContainer = nativeAdLayout.findViewById(R.id.fr_ads);

        RelativeLayout.LayoutParams scrollParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        root.addView(nativeAdLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Places the scroll view between the native area above and the banner below, based on the
        // two inflated layouts' ids.
        scrollParam.addRule(RelativeLayout.BELOW, nativeAdLayout.getId());
        scrollParam.addRule(RelativeLayout.ABOVE, bannerAdLayout.getId());

        ScrollView scrollView = new ScrollView(this);
        // Fill-viewport stretches the panel to the visible height even when its content is
        // shorter.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);

        // The panel gets this activity as its dialog-result callback, a direct reference and the
        // root view. onBackPressed later checks that root view for an open night-shift overlay.
        panel = new ControlCenterPanel(this);
        panel.setDialogPerResult(this);
        panel.mainActivity = this;
        panel.rootView = root;
        // Tapping this panel area logs the rate-dialog preference and shows a new RateDialog on
        // each tap.
        panel.setLayoutClick(v -> {
            Log.d("Demo_Dev", "showDialogRate: " + preferences.getBoolean("key_set_show_dialog_rate", false));
            RateDialog rateDialog = new RateDialog(this, new RateActionListener(this));
            rateDialog.show();
        });
        scrollView.addView(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(scrollView, scrollParam);

        RelativeLayout.LayoutParams containerBottomParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        containerBottomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(bannerAdLayout, containerBottomParam);
        setContentView(root);

        // Registered here and unregistered in onDestroy, so it stays active only while the
        // activity exists.
        IntentFilter filter = new IntentFilter("com.fenlatra.control.simplecontrol.controlcenter.night_shift_change");
        registerReceiver(nightShiftReceiver, filter);
        // On Android 13+ asks for notification permission with request code 22 when it is not yet
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
            }
        }

        AdHolder.init(this);
        // Sets the "COUNT_APP" flag to true on every creation of this activity.
        getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit().putBoolean("COUNT_APP", true).apply();

        // The first decision on the home native ad, made after the views it fills exist.
        updateNativeHome();

        // "banner_home" defaults to false when remote config is unavailable or reading it throws.
        boolean bannerEnabled = false;
        try {
            if (AdAvailability.initialized) {
                bannerEnabled = AdAvailability.remoteConfig.getBoolean("banner_home");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner is built only when a WebView is available and "banner_home" is enabled.
        // Otherwise its layout is emptied.
        if (WebViewSupport.isAvailable(this) && bannerEnabled) {
            NativeAdLoader adLoader = NativeAdLoader.getInstance();
            BannerAdCallback bannerCallback = new BannerAdCallback();
            AdManager adManager = AdManager.getInstance();
            String trackingId = adLoader.config.trackingId;
            FrameLayout bannerContainer = findViewById(R.id.banner_container);
            ShimmerFrameLayout bannerShimmer = findViewById(R.id.shimmer_container_banner);
            // Warns through AdManager when the banner unit id appears in the test-id list
            // resource.
            if (Arrays.asList(getResources().getStringArray(R.array.list_id_test))
                    .contains("ca-app-pub-0000000000000000/2222222222")) {
                AdManager.showTestAdWarning(this, 2, "ca-app-pub-0000000000000000/2222222222");
            }
            Analytics.get();
            // The banner shimmer is shown before the request so the bottom area has a placeholder
            // while loading.
            bannerShimmer.setVisibility(View.VISIBLE);
            bannerShimmer.startShimmer();
            try {
                AdView adView = new AdView(this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
                bannerContainer.addView(adView);
                // The screen width in dp drives the adaptive banner size. Example: 1080 px at
                // density 2.75 gives 392 dp. An ad height of 61 dp then gives a shimmer height of
                // 61 × 2.75 + 0.5 = 168.25, truncated to 168 px.
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                        (int) (metrics.widthPixels / metrics.density));
                bannerShimmer.getLayoutParams().height = (int) (adSize.getHeight()
                        * Resources.getSystem().getDisplayMetrics().density + 0.5F);
                adView.setAdSize(adSize);
                // Draws the ad view in software rather than with hardware acceleration.
                adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                AdRequest.Builder builder = new AdRequest.Builder();
                // Asks for a banner that collapses toward the bottom. Each load gets a new random
                // request id.
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adView.loadAd(builder.build());
                // The listener gets the shimmer, container, callback and view so it can react to
                // the ad's events.
                adView.setAdListener(new BannerAdListener(adManager, bannerShimmer, bannerContainer, bannerCallback, adView, trackingId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bannerAdLayout.removeAllViews();
        }

        // Either stored flag counts as consent already handled, and then the consent flow is
        // skipped.
        final boolean isConsentApp = PrefsHolder.prefs.getBoolean("consent_app", false)
                || PrefsHolder.prefs.getBoolean("user_global", false);

        if (!isConsentApp) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // The consent flow starts only with an active connection, 5 seconds later on this
            // thread's handler, so it does not compete with the first layout and ad requests.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                new Handler().postDelayed(() -> {
                    CMP cmp = new CMP(MainActivity.this, new String[]{PrefsHolder.TEST_DEVICE_ID});
                    cmp.initializeConsentManagementPlatform();
                }, 5000L);
            }
        }
        // Built once here and reused by every back press.
        exitDialog = new ExitDialog(this);
    }

    @SuppressLint("WrongConstant")
    public final void openAccessibilitySettings() {
        Intent intent;
        ActivityResultLauncher<Intent> launcher;
        // Until "apply_policy" is true the policy screen comes first. After that the system
        // accessibility settings open with NO_HISTORY and return through accessibilityLauncher.
        if (!getSharedPreferences("sharedpreferences", MODE_PRIVATE).getBoolean("apply_policy", false)) {
            intent = new Intent(this, PolicyActivity.class);
            launcher = policyLauncher;
        } else {
            intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            launcher = accessibilityLauncher;
        }
        launcher.launch(intent);
    }

    public final void requestAppPermissions() {
        int sdk = Build.VERSION.SDK_INT;
        // If the storage and camera set for this SDK is already granted, this asks for
        // BLUETOOTH_CONNECT with request code 1 and stops. These are the same checks as rule 1 in
        // updateNativeHome for API 31 and up.
        if (sdk >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
            return;
        }
        if (sdk >= Build.VERSION_CODES.S && PermissionChecker.isScopedStorage(this)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
            return;
        }
        String[] permissions;
        // From Android 13 storage reads are never granted, so only CAMERA is asked for. The
        // scoped-storage set leaves out WRITE_EXTERNAL_STORAGE.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA};
        } else if (PermissionChecker.isScopedStorage(this)) {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }
        // Dexter asks for the chosen set. When all are granted on S or later, the method calls
        // itself, so on 13+ or on 12 with scoped storage the rerun takes a BLUETOOTH_CONNECT
        // branch above.
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                requestAppPermissions();
                            }

                        } else {
                            // Any denial in the set shows the permission-error toast and does not
                            // retry.
                            Toast.makeText(MainActivity.this, R.string.per_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(error -> Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show())
                .check();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 20:
                // Example: a time of 123456 ms gives "123456.jpg" inside the directory from
                // DisplayUtils.getStorageDir.
                cropFileName = System.currentTimeMillis() + ".jpg";
                cropPath = DisplayUtils.getStorageDir(this) + "/" + cropFileName;
                try {
                    File file = new File(cropPath);
                    // Creates the empty target file that UCrop writes into. On IOException only a
                    // toast is shown and no crop starts.
                    file.createNewFile();
                    // The crop uses the stored ratio, with index 0 as the x part and index 1 as
                    // the y part, and the output is capped at 1000×1000 px.
                    int[] ratio = AppRepository.getCropRatio(this);
                    UCrop.of(data.getData(), Uri.fromFile(file))
                            .withAspectRatio(ratio[0], ratio[1])
                            .withMaxResultSize(1000, 1000)
                            .start(MainActivity.this);
                } catch (IOException e) {
                    Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
                }
                break;
            // The crop's result. This case relies on cropFileName and cropPath set by case 20, kept
            // across a recreation by onSaveInstanceState.
            case UCrop.REQUEST_CROP:
                // CropSaveTask runs on a new thread with the file name. The preferences and
                // service below do not wait for it to finish.
                new Thread(new CropSaveTask(this, cropFileName)).start();
                getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit().putString("wallpaper_gallery", cropPath).apply();
                // Saves the cropped path and sets "wallpaper_ct" to 3, then starts ServiceControl
                // with "data_id_notification" 16.
                getSharedPreferences("sharedpreferences", MODE_PRIVATE).edit().putInt("wallpaper_ct", 3).apply();
                Intent service = new Intent(this, ServiceControl.class);
                service.putExtra("data_id_notification", 16);
                startService(service);
                Toast.makeText(this, R.string.done, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both crop fields so onCreate can restore them if the activity is destroyed while
        // the crop screen is open.
        outState.putString("cropFileName", cropFileName);
        outState.putString("cropPath", cropPath);
    }

    @Override
    public final void onBackPressed() {
        // An open overlay is closed first instead of showing the exit dialog
        if (panel.rootView.indexOfChild(panel.nightShiftPanel) != -1) {
            panel.nightShiftPanel.hide();
            return;
        }
        // Shows the exit dialog only when it is not already visible, so repeated presses don't
        // stack it.
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads permissions each time the activity comes to the front, which also covers
        // changes made outside the launchers.
        panel.refreshPermissions();
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(nightShiftReceiver);
        super.onDestroy();
    }
}
