// Stand-in for AppLovin MAX's MaxAdRevenueListener (the AppLovin SDK is not served here): told what a shown ad
// earned. No ad is shown here.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
