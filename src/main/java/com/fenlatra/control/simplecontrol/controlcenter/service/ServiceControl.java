package com.fenlatra.control.simplecontrol.controlcenter.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.LayoutCustomControl;

import java.util.ArrayList;

import app.controls.ControlClickListener;
import app.controls.SwipeTouchListener;
import app.controls.TimeTextView;
import model.AppEntry;
import model.SavedControl;
import util.AppRepository;
import util.DisplayUtils;
import util.PermissionChecker;

/**
 * The overlay control center. While it is enabled and the app may draw over other apps it keeps an
 * edge handle on screen; a swipe on the handle opens the control center (clock and saved controls
 * over the chosen background) and a tap beside the controls closes it. A layer that takes no touch
 * tints the screen for night shift and the blue-light filter. The int extra "data_id_notification"
 * names what changed: 11 enabled, 13 night shift, 14 controls, 16 background, 17 blur, 18/19 the
 * function screen came to the front / left it.
 */
public class ServiceControl extends Service {
    public WindowManager windowManager;
    public View handleView;
    public View nightView;
    public FrameLayout panelView;
    public ImageView backgroundView;
    public TimeTextView timeView;
    public GridLayout controlsView;
    public boolean blur;
    public boolean torchOn;
    /** While the function screen is in front each stored change redraws the handle. */
    public final SharedPreferences.OnSharedPreferenceChangeListener settingsListener = (prefs, key) -> showHandle();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A foreground service keeps the overlay up once the app has left the screen (API 26+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(
                    "control_center", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
        }
        startForeground(11, new NotificationCompat.Builder(this, "control_center").setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.control_center_on)).build());
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        handleView = new View(this);
        handleView.setOnTouchListener(new SwipeTouchListener(this, new HandleGestures()));
        nightView = new View(this);

        int width = DisplayUtils.getScreenWidth(this);
        panelView = new FrameLayout(this);
        panelView.setBackgroundColor(ContextCompat.getColor(this, R.color.control_center_dim));
        panelView.setOnClickListener(view -> closePanel());
        backgroundView = new ImageView(this);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundView.setColorFilter(ContextCompat.getColor(this, R.color.control_center_dim));
        panelView.addView(backgroundView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(0, width / 8, 0, 0);
        timeView = new TimeTextView(this);
        column.addView(timeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        controlsView = new GridLayout(this);
        controlsView.setColumnCount(4);
        controlsView.setPadding(0, width / 20, 0, 0);
        column.addView(controlsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelView.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!AppRepository.isControlCenterEnabled(this) || !PermissionChecker.canDrawOverlays(this)) {
            removeWindows();
            stopSelf();
            return START_NOT_STICKY;
        }
        int command = intent == null ? 0 : intent.getIntExtra("data_id_notification", 0);
        SharedPreferences prefs = getSharedPreferences("sharedpreferences", MODE_PRIVATE);
        switch (command) {
            case 13:
                showNightShift();
                // The screens showing the night shift switches resync them.
                sendBroadcast(new Intent(getPackageName() + ".night_shift_change").setPackage(getPackageName()));
                break;
            case 14:
                loadControls();
                break;
            case 16:
            case 17:
                loadBackground();
                break;
            case 18:
                prefs.registerOnSharedPreferenceChangeListener(settingsListener);
                showHandle();
                break;
            case 19:
                prefs.unregisterOnSharedPreferenceChangeListener(settingsListener);
                showHandle();
                break;
            default:
                // 11, or a start with no command: everything from the stored settings.
                loadControls();
                loadBackground();
                showNightShift();
                showHandle();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        getSharedPreferences("sharedpreferences", MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(settingsListener);
        removeWindows();
        super.onDestroy();
    }

    /** The handle: its length, place, colour and side as the function screen stored them. */
    public void showHandle() {
        int width = DisplayUtils.getScreenWidth(this);
        int height = getResources().getDisplayMetrics().heightPixels;
        // Size 0..100 gives a length of 10% to 60% of the screen width.
        int length = width * (10 + AppRepository.getHandleSize(this) / 2) / 100;
        int color = AppRepository.getHandleColor(this);
        int alpha = Color.alpha(color) * (100 - AppRepository.getHandleTransparency(this)) / 100;
        handleView.setBackground(DisplayUtils.createRoundedBackground(width / 80.0f,
                Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))));
        WindowManager.LayoutParams params = params(width / 40, length, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        params.gravity = Gravity.TOP | (AppRepository.isHandleOnLeft(this) ? Gravity.LEFT : Gravity.RIGHT);
        params.y = (height - length) * AppRepository.getHandlePosition(this) / 100;
        show(handleView, params);
    }

    public void showNightShift() {
        boolean night = AppRepository.isNightShiftEnabled(this);
        boolean blueLight = AppRepository.isBlueLightEnabled(this);
        nightView.setBackgroundColor(night ? AppRepository.getNightShiftColor(this) : Color.TRANSPARENT);
        nightView.setForeground(blueLight ? new ColorDrawable(ContextCompat.getColor(this, R.color.blue_light_filter)) : null);
        if (night || blueLight) {
            WindowManager.LayoutParams params = params(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            // From Android 12 touches pass through another app's overlay only at an opacity of 0.8 or less.
            params.alpha = 0.8f;
            show(nightView, params);
        } else {
            remove(nightView);
        }
    }

    /** The saved controls in their order, as the custom-controls screen includes them; none before any are saved. */
    public void loadControls() {
        ArrayList<SavedControl> saved = AppRepository.loadSavedControls(this);
        controlsView.removeAllViews();
        for (SavedControl control : saved == null ? new ArrayList<SavedControl>() : saved) {
            AppEntry entry = entryOf(control);
            if (entry == null) {
                continue;
            }
            LayoutCustomControl view = new LayoutCustomControl(this, entry);
            view.clickListener = this::onControlClick;
            view.setOnClickListener(new ControlClickListener(view));
            view.setActive(entry.type == SavedControl.TYPE_FLASHLIGHT && torchOn);
            controlsView.addView(view);
        }
    }

    private AppEntry entryOf(SavedControl control) {
        if (control.packageName == null) {
            return new AppEntry(control.type, this);
        }
        PackageManager pm = getPackageManager();
        try {
            ActivityInfo info = pm.getActivityInfo(new ComponentName(control.packageName, control.activityName), 0);
            return new AppEntry(control.packageName, control.activityName, info.loadLabel(pm).toString(), info.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            // An app removed since the controls were saved is left out.
            return null;
        }
    }

    /** The background AppRepository.getBackgroundType names, blurred when ena_blur is on. */
    public void loadBackground() {
        SharedPreferences prefs = getSharedPreferences("sharedpreferences", MODE_PRIVATE);
        int type = AppRepository.getBackgroundType(this);
        Drawable picture = null;
        if (type == 3) {
            picture = Drawable.createFromPath(prefs.getString("wallpaper_gallery", ""));
        } else if (type == 1) {
            try {
                picture = WallpaperManager.getInstance(this).getDrawable();
            } catch (SecurityException e) {
                // Without the storage grant the wallpaper can't be read; the background stays clear.
                e.printStackTrace();
            }
        }
        backgroundView.setImageDrawable(picture);
        blur = prefs.getBoolean("ena_blur", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            float radius = DisplayUtils.getScreenWidth(this) / 20.0f;
            backgroundView.setRenderEffect(blur ? RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP) : null);
        }
    }

    public void openPanel() {
        timeView.setTime(System.currentTimeMillis());
        WindowManager.LayoutParams params = params(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        if (blur && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params.flags |= WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            params.setBlurBehindRadius(DisplayUtils.getScreenWidth(this) / 20);
        }
        show(panelView, params);
        AppRepository.setOverlayVisible(this, true);
        if (AppRepository.isVibrationEnabled(this)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
        }
    }

    public void closePanel() {
        remove(panelView);
        AppRepository.setOverlayVisible(this, false);
    }

    private void onControlClick(View view) {
        LayoutCustomControl control = (LayoutCustomControl) view;
        AppEntry entry = control.entry;
        if (entry.type == SavedControl.TYPE_APP) {
            startActivity(new Intent().setClassName(entry.packageName, entry.activityName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            closePanel();
        } else if (entry.type == SavedControl.TYPE_FLASHLIGHT) {
            toggleTorch(control);
        } else {
            // Screenshot (1) or record, which starts (2) or stops (3) a recording; the panel closes first.
            closePanel();
            startService(new Intent(this, ServiceScreen.class).putExtra("data_pkg", entry.type == SavedControl.TYPE_SCREENSHOT ? 1
                    : AppRepository.isRecordingEnabled(this) ? 3 : 2).putExtra("data_id_notification",
                    getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE));
        }
    }

    private void toggleTorch(LayoutCustomControl control) {
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraManager.setTorchMode(id, !torchOn);
                    torchOn = !torchOn;
                    control.setActive(torchOn);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private WindowManager.LayoutParams params(int width, int height, int flags) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT);
    }

    private void show(View view, WindowManager.LayoutParams params) {
        if (view.getParent() == null) {
            windowManager.addView(view, params);
        } else {
            windowManager.updateViewLayout(view, params);
        }
    }

    private void remove(View view) {
        if (view.getParent() != null) {
            windowManager.removeView(view);
        }
    }

    private void removeWindows() {
        remove(panelView);
        remove(nightView);
        remove(handleView);
    }

    /** A swipe on the handle opens the control center; its other gestures do nothing. */
    private final class HandleGestures implements SwipeTouchListener.SwipeGestureCallback {
        @Override
        public void onSwipeUp() {
            openPanel();
        }

        @Override
        public void onSwipeDown() {
            openPanel();
        }

        @Override
        public void onSwipeLeft() {
            openPanel();
        }

        @Override
        public void onSwipeRight() {
            openPanel();
        }

        @Override
        public void onLongPressEnd() {
        }

        @Override
        public void onVerticalScroll(float offset) {
        }

        @Override
        public void onDoubleTap() {
        }

        @Override
        public void onGestureCancel() {
        }

        @Override
        public void onHorizontalScroll(float offset) {
        }

        @Override
        public void onLongPress() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onClick() {
        }
    }
}
