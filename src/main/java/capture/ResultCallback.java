package capture;

import android.net.Uri;

/**
 * Receives a saved capture: recording true for a recording, false for a screenshot.
 */
public interface ResultCallback {
    void showResult(boolean recording, Uri contentUri);
}
