/*
 * An empty shared object that the splash only makes sure exists before its interstitial loads.
 */
package adsettings;

/**
 * The ad settings object the splash makes sure exists before it loads the splash interstitial.
 */
public final class AdsSettings {
    private static final AdsSettings INSTANCE = new AdsSettings();

    public static AdsSettings getInstance() {
        return INSTANCE;
    }
}
