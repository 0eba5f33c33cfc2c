/*
 * Holds what screen capture shares: the recording flag is cleared through AppRepository when a
 * recording stops, and the capture size comes from the full display.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * What screenshots and recordings share: the captured size and the recording flag.
 */
public final class RecordingUtils {
    /** Clears the recording flag once a recording stops. */
    public static void onStopRecording(Context context) {
        AppRepository.setRecordingEnabled(context, false);
    }

    /** The whole screen's width and height, the long side across when landscape. */
    public static int[] getCaptureSize(Context context, boolean landscape) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        // Sides are ordered by length, not by the current rotation: a 1080 x 2340 display gives
        // {1080, 2340} in portrait and {2340, 1080} in landscape.
        return landscape ? new int[]{longSide, shortSide} : new int[]{shortSide, longSide};
    }
}
