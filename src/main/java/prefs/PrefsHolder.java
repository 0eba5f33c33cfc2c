/*
 * A static holder for the consent preferences and a test device id.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The preferences the consent answers are kept in (consent_app, user_global); AdHolder.init sets them up.
 */
public final class PrefsHolder {
    /** Test device named in consent requests (a placeholder). */
    public static final String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_HASHED_ID";
    /**
     * Null until assigned, so code that reads it must run after that setup.
     */
    public static SharedPreferences prefs;
}
