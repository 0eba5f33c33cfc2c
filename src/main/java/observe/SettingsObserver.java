/*
 * A ContentObserver subclass whose constructor passes only the handler up; that handler decides
 * the thread onChange runs on.
 */
package observe;

import adsession.SessionManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.vungle.warren.utility.VolumeSource;

/** Observes system settings on the given handler for the session manager. */
public class SettingsObserver extends ContentObserver {
    public SettingsObserver(Handler handler, Context context, VolumeSource volumeSource, SessionManager manager) {
        super(handler);
    }
}
