// Stand-in for AppLovin MAX's MaxAdListener (the AppLovin SDK is not served here), with the two events the app
// handles: a failed load and a closed ad. Ads never load here, so only the failure comes.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdHidden(MaxAd ad);
}
