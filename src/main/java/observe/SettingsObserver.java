package observe;

import adsession.SessionManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.vungle.warren.utility.e_2;

/** Observes system settings on the given handler for the session manager. */
public class SettingsObserver extends ContentObserver {
    public SettingsObserver(Handler handler, Context context, e_2 volumeSource, SessionManager manager) {
        super(handler);
    }
}
