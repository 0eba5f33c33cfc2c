/*
 * Keeps the ad setup as one shared mutable object: which network serves interstitials, and the
 * keys the splash and banner log under. The interval between interstitials is read from
 * AdAvailability each time, not stored here.
 */
package ads;

/**
 * The ad setup: which network serves the interstitials (adType 0 AdMob, 1 AppLovin MAX), the keys the splash and
 * banner ads log under, and the least time between two interstitials.
 */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    /**
     * 0 means AdMob and 1 means AppLovin MAX; the field starts at 0.
     */
    public int adType;
    public String adsKey = "inter_splash";
    public String trackingId = "banner_home";

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    /** In seconds, from remote config. */
    public static long getInterstitialInterval() {
        // With the defaults this is 35 until remote config brings another value.
        return AdAvailability.getLong("interval_interstitial");
    }
}
