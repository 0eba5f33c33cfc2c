/*
 * Reads and writes the app's settings in one private SharedPreferences file. Each accessor reopens
 * the file by name and uses its own key and default. Writes use apply, so the new value is in
 * memory at once and reaches disk later. Structured values are stored as text: the screen size as
 * comma-separated numbers, and the control list and video settings as Gson JSON.
 * getDefaultControls gives the list to use when loadSavedControls returns nothing.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.SavedControl;
import settings.VideoSettings;

/**
 * The app's settings, all in the "sharedpreferences" file.
 */
public final class AppRepository {
    /**
     * MODE_PRIVATE keeps the file to this app; the system caches one preferences object per file
     * name, so reopening it on every call is cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
    }

    /**
     * Screen width and height, and at index 2 the panel's top offset in the window (0 while not
     * recorded). Until saved, the real display size with offset 0.
     */
    public static int[] getScreenSize(Context context) {
        // Stored as text such as "1080,2340,96", which is parsed back into {1080, 2340, 96}; the
        // array is as long as whatever was saved.
        String saved = prefs(context).getString("screen_size", null);
        if (saved == null) {
            Point point = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
            return new int[]{point.x, point.y, 0};
        }
        String[] parts = saved.split(",");
        int[] size = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            size[i] = Integer.parseInt(parts[i]);
        }
        return size;
    }

    public static void saveScreenSize(int[] size, Context context) {
        StringBuilder text = new StringBuilder();
        for (int value : size) {
            // The separator is skipped only before the first value, so {1080, 2340, 0} becomes
            // "1080,2340,0".
            text.append(text.length() == 0 ? "" : ",").append(value);
        }
        // apply writes to disk in the background, but a getScreenSize right after it already reads
        // the new value from memory.
        prefs(context).edit().putString("screen_size", text.toString()).apply();
    }

    public static boolean isControlCenterEnabled(Context context) {
        return prefs(context).getBoolean("ena_control_center", false);
    }

    public static void setOverlayVisible(Context context, boolean visible) {
        prefs(context).edit().putBoolean("overlay_visible", visible).apply();
    }

    public static void setRecordingEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("ena_recording", enabled).apply();
    }

    /**
     * The control center's background: 1 the wallpaper, 2 transparent (until one is picked, as it
     * needs no grant), 3 the gallery picture at wallpaper_gallery.
     */
    public static int getBackgroundType(Context context) {
        return prefs(context).getInt("wallpaper_ct", 2);
    }

    /** Whether a screen recording runs: the record control then stops it. */
    public static boolean isRecordingEnabled(Context context) {
        return prefs(context).getBoolean("ena_recording", false);
    }

    public static boolean isVibrationEnabled(Context context) {
        // Of the switches read here, only vibration defaults to on.
        return prefs(context).getBoolean("vibration_control", true);
    }

    public static boolean isNightShiftEnabled(Context context) {
        return prefs(context).getBoolean("ena_night_shift", false);
    }

    public static boolean isBlueLightEnabled(Context context) {
        return prefs(context).getBoolean("ena_blue_light", false);
    }

    public static int getNightShiftColor(Context context) {
        // The default colour has alpha 70 of 255, so the tint is mostly see-through.
        return prefs(context).getInt("color_night_shift", Color.argb(70, 255, 147, 41));
    }

    /** The overlay's edge handle as the function screen sets it: length, place and transparency in percent. */
    public static int getHandleSize(Context context) {
        // The defaults are length 50, position 30 and transparency 0.
        return prefs(context).getInt("size_notification", 50);
    }

    public static int getHandlePosition(Context context) {
        return prefs(context).getInt("position_notification", 30);
    }

    public static int getHandleTransparency(Context context) {
        return prefs(context).getInt("transparency_notification", 0);
    }

    public static boolean isHandleOnLeft(Context context) {
        return prefs(context).getBoolean("left_notification", false);
    }

    /** The handle's colour, which ColorPickerRow shows and stores. */
    public static int getHandleColor(Context context) {
        return prefs(context).getInt("color_notification", Color.parseColor("#F6F6F6"));
    }

    /** The saved controls in their order, or null before the user has saved any. */
    public static ArrayList<SavedControl> loadSavedControls(Context context) {
        // A missing key gives null rather than an empty list, so a user who saved an empty list
        // stays distinct from one who never saved.
        String json = prefs(context).getString("arr_control", null);
        return json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<SavedControl>>() {}.getType());
    }

    public static ArrayList<SavedControl> getDefaultControls() {
        // Builds a new list on every call, so callers may change it: flashlight, screenshot and
        // record, each with both of its other fields null.
        ArrayList<SavedControl> controls = new ArrayList<>();
        controls.add(new SavedControl(SavedControl.TYPE_FLASHLIGHT, null, null));
        controls.add(new SavedControl(SavedControl.TYPE_SCREENSHOT, null, null));
        controls.add(new SavedControl(SavedControl.TYPE_RECORD, null, null));
        return controls;
    }

    public static VideoSettings getVideoSettings(Context context) {
        String json = prefs(context).getString("record", null);
        // Before the first save the VideoSettings defaults apply; Gson runs the no-argument
        // constructor, so keys missing from the stored JSON also keep their defaults.
        return json == null ? new VideoSettings() : new Gson().fromJson(json, VideoSettings.class);
    }

    /** A user who has reached the main screen before. */
    public static boolean isReturningUser(Context context) {
        return prefs(context).getBoolean("COUNT_APP", false);
    }

    /** Ads are off only for a user who paid to remove them; nothing here sells that, so they stay on. */
    public static boolean isAdsDisabled(Context context) {
        return prefs(context).getBoolean("ads_disabled", false);
    }

    /** A gallery picture is cropped to the screen's own ratio, width first. */
    public static int[] getCropRatio(Context context) {
        int[] size = getScreenSize(context);
        // Keeps only width and height and drops the offset at index 2, so {1080, 2340, 96} gives
        // {1080, 2340}.
        return new int[]{size[0], size[1]};
    }
}
