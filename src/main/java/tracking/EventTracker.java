/*
 * Keeps one shared instance that writes each event name to the Android log under the EventTracker
 * tag; the context argument is never read, which is why null is accepted.
 */
package tracking;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's analytics events (the consent steps) in the log.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** context may be null. */
    public void logEvent(Context context, String event) {
        Log.i("EventTracker", event);
    }
}
