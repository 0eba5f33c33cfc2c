/*
 * Logs that the home banner had no ad; the failed frame is already cleared by BannerAdListener.
 */
package ads;

import common.AdEventListener;
import logging.Logger;

/**
 * Hears the home banner: it only logs, since the banner's frame is dropped by BannerAdListener.
 */
public final class BannerAdCallback implements AdEventListener {
    @Override
    public void onAdFailed() {
        Logger.get().log("banner_home: no ad");
    }
}
