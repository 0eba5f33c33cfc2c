/*
 * One process-wide instance that keeps the AdConfig singleton, fetched when this class
 * initializes.
 */
package mediation;

import ads.AdConfig;

/**
 * The panel's interstitials; config.adType picks the network (0 AdMob, 1 AppLovin MAX).
 */
public final class InterstitialManager {
    private static final InterstitialManager INSTANCE = new InterstitialManager();
    public final AdConfig config = AdConfig.getInstance();

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }
}
