// Stand-in for AppLovin MAX's MaxAd (the AppLovin SDK is not served here): a shown ad, as its listeners get it.
package com.applovin.mediation;

/**
 * Only getAdUnitId here; the SDK's MaxAd also gives format, network and revenue.
 */
public interface MaxAd {
    String getAdUnitId();
}
