/*
 * Decides which ads are turned on from Firebase Remote Config. Until initialized is set, reads
 * fall back to the defaults map in this class, and after that they go to remoteConfig. The same
 * map is what the app sets as the remote-config defaults, so values are the same before and after
 * initialization until a fetch changes them. It also holds the listener for the consent flow.
 */
package ads;

import com.google.android.ump.FormError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Which ads are on: the remote-config flags, with the defaults the app sets on remote config, and the screen that
 * hears the consent flow.
 */
public final class AdAvailability {
    /** Remote-config defaults; remote config serves them until a fetch brings other values. */
    public static final Map<String, Object> defaults = new HashMap<>();
    /** Set by the splash screen; read only once initialized is true. */
    public static FirebaseRemoteConfig remoteConfig;
    /** True once remote config has its defaults and its fetch has completed. */
    public static boolean initialized;
    /**
     * Receives the consent flow's events; any hook the listener does not override does nothing.
     */
    public static ConsentListener listener;

    static {
        // Every ad flag defaults to true, so ads are on before a fetch and if the fetch fails.
        defaults.put("inter_splash", true);
        defaults.put("native_language", true);
        defaults.put("native_language_2", true);
        defaults.put("native_on_boarding", true);
        defaults.put("native_on_boarding_2", true);
        defaults.put("native_home", true);
        defaults.put("banner_home", true);
        defaults.put("native_setup_record", true);
        defaults.put("native_setting", true);
        defaults.put("rule_show_native_home_permission", 1L);
        // 35 seconds between interstitials, read through AdConfig.getInterstitialInterval.
        defaults.put("interval_interstitial", 35L);
    }

    public static boolean isSplashInterEnabled() {
        return getBoolean("inter_splash");
    }

    public static boolean isNativeLanguageEnabled() {
        return getBoolean("native_language");
    }

    public static boolean isNativeOnBoardingEnabled() {
        return getBoolean("native_on_boarding");
    }

    /** The remote value once remote config is initialized, else the default. */
    static boolean getBoolean(String key) {
        // The key must be in defaults; before initialization a missing key gives null, and
        // unboxing null throws.
        return initialized ? remoteConfig.getBoolean(key) : (Boolean) defaults.get(key);
    }

    static long getLong(String key) {
        // Works like getBoolean, but every default read through it has to be stored as a Long.
        return initialized ? remoteConfig.getLong(key) : (Long) defaults.get(key);
    }

    /**
     * What the consent flow reports.
     */
    public interface ConsentListener {
        /** The user answered the consent form. */
        default void onConsentResult(boolean consent) {
        }

        /** No consent form was needed. */
        default void onDisplayConsentSkipped() {
        }

        /**
         * Every hook has an empty default, so a listener overrides only the events it cares about.
         */
        default void onConsentFormError(FormError formError) {
        }

        default void onConsentDialogShown() {
        }

        default void onConsentStatusChanged(int status) {
        }
    }
}
