/*
 * Turns a recording resolution code into its display text.
 */
package labels;

import android.content.Context;

import com.fenlatra.control.simplecontrol.controlcenter.R;

/**
 * Names the recording resolution codes: 1 is the screen's own size, the others a video height.
 */
public final class LabelUtils {
    /**
     * Codes 4 to 8 give fixed labels that are not in size order; for example, 7 gives 360p. Code 1
     * and every other code fall to the localized auto string.
     */
    public static String resolutionLabel(int code, Context context) {
        switch (code) {
            case 4:
                return "480p";
            case 5:
                return "720p";
            case 6:
                return "1080p";
            case 7:
                return "360p";
            case 8:
                return "1440p";
            default:
                return context.getString(R.string.auto);
        }
    }
}
