/*
 * Provides small display helpers: screen measurements from the resources' display metrics, a
 * rounded solid background, two-digit number text and a pictures folder that is created when first
 * needed.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public final class DisplayUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getShortSide(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Gives the shorter side whatever the orientation: 1080 x 2340 gives 1080 either way
        // round.
        return Math.min(width, height);
    }

    public static Drawable createRoundedBackground(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public static String formatTwoDigits(int value) {
        // Pads with zeros to at least two digits: 7 gives "07" and 123 stays "123"; Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "%02d", value);
    }

    /** The app's own pictures folder, made if missing; it needs no storage permission. */
    public static String getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; in that case the
        // same folder name under internal storage is used.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // Creates any missing parent folders too; when the folder already exists nothing changes.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
