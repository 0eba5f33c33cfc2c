// Stand-in for the QTS ads library's AppOpenManager (not served here): the app-open ad manager, of which the app
// only sets the flag that an interstitial is showing (so no app-open ad goes over it).
package com.ads.qts.admob;

public final class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();
    public boolean interstitialShowing;

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }
}
