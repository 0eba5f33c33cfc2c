package capture;

import android.net.Uri;

/**
 * Receives a saved capture: status true for a recording, false for a screenshot.
 */
public interface ResultCallback {
    void showRecordResult(boolean status, Uri contentUri);
}
