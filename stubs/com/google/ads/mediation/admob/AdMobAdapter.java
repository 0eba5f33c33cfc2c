// Stand-in for Google Mobile Ads' AdMobAdapter (play-services-ads is not served here): only its class names the
// network that a request's extras bundle is for.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
