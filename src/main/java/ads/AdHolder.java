/*
 * Holds the app's ad state in static fields shared by every screen. Preload callbacks store their
 * ad in a slot and call preloaded, which tells the one waiting screen through adCallback.
 * interstitialClosed does the bookkeeping after every interstitial: it dismisses the dialog,
 * counts the impression and stamps the time that the interval check reads.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import model.ApInterstitial;
import nativead.AdHandle;
import prefs.PrefsHolder;

/**
 * The app's ad state: the ads preloaded for the start screens (null while none has loaded), the cached home ad,
 * the interstitial and when one was last shown, and the screen that waits on an ad.
 */
public final class AdHolder {
    public static AdHandle nativeHome;
    public static AdHandle nativeLanguage;
    public static AdHandle nativeLanguageClick;
    public static AdHandle nativeOnboarding;
    /**
     * Only one screen waits at a time; a new screen replaces the old one.
     */
    public static AdCallback adCallback;
    public static boolean splashAdShown;
    public static ApInterstitial interstitial;
    public static boolean interstitialAllowed = true;
    /** When an interstitial last closed, in ms; the panel shows the next one only after the interval. */
    public static long lastShowTime;

    /**
     * Sets up what the ad and consent code reads: PrefsHolder.prefs, the app's preferences.
     */
    public static void init(Context context) {
        // The application context is used, so the preferences outlive any one activity.
        PrefsHolder.prefs = context.getApplicationContext()
                .getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
    }

    /**
     * Tells the waiting screen that a preloaded slot got its ad, or none (ad null).
     */
    public static void preloaded(AdHandle ad) {
        // If no screen is waiting, the result stays in its slot.
        if (adCallback == null) {
            return;
        }
        // Always called first, with or without an ad, so the screen can update its placeholder
        // before it loads or hides.
        adCallback.updateAdState();
        if (ad != null) {
            adCallback.onAdRefresh();
        } else {
            // A null ad means the slot stays empty, so the screen drops its loading view.
            adCallback.hideLoading();
        }
    }

    /**
     * After an interstitial closes: drops the loading dialog, counts the impression under its ad unit in the
     * network's preferences (the panel skips a unit at 100 a day) and stamps the time of the show.
     */
    public static void interstitialClosed(Context context, String prefsName, String adUnitId, Dialog loadingDialog) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The counter is kept per ad unit in the preferences named by the caller, for example
        // "setting_admod.pref" for AdMob; a unit at 99 goes to 100 here.
        SharedPreferences counts = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        counts.edit().putInt(adUnitId, counts.getInt(adUnitId, 0) + 1).apply();
        // The static value resets when the process starts again; the copy written next keeps it on
        // disk.
        lastShowTime = System.currentTimeMillis();
        context.getSharedPreferences("qts_ad_pref", Context.MODE_PRIVATE).edit()
                .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", lastShowTime).apply();
    }
}
