// Stand-in for Google Mobile Ads' AdSize (play-services-ads is not served here): the adaptive banner size is the
// width asked for and a plain 50 dp height.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The SDK picks this height from the screen size instead of fixing it.
        return new AdSize(width, 50);
    }

    public int getHeight() {
        return height;
    }
}
