/*
 * Implements every activity lifecycle callback with an empty body, so registering it changes
 * nothing on screen.
 */
package adsession;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The activity lifecycle callbacks that activation registers with the application. */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * A single shared instance, so the object that is registered is the same one any later
     * unregister call would pass.
     */
    public static final LifecycleTracker instance = new LifecycleTracker();

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
