/*
 * A single shared instance that writes debug-level messages to Logcat under the tag AdsLog.
 */
package logging;

import android.util.Log;

/**
 * The ad code's debug log.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("AdsLog", message);
    }
}
