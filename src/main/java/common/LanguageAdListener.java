/*
 * Bridges ad callbacks to the language screen. A refresh loads an ad into the screen, and
 * hideLoading passes null so the screen drops its placeholder.
 */
package common;

import android.app.Activity;

import com.fenlatra.control.simplecontrol.controlcenter.ui.component.language.LanguageActivity;

import ads.AdCallback;
import ads.AdHolder;
import nativead.AdHandle;

/**
 * The language screen's side of a preloaded language ad: when it arrives the screen shows it,
 * when none comes the placeholder goes.
 */
public final class LanguageAdListener implements AdCallback {
    public final Activity activity;
    public final AdHandle ad;

    public LanguageAdListener(Activity activity, AdHandle ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdRefresh() {
        // The screen puts in the click slot's listener as it clears autoShowAd, so a listener made
        // before its slot's ad loaded shows that slot's ad.
        LanguageActivity screen = (LanguageActivity) activity;
        // An ad given at construction always wins. Without one, the screen's autoShowAd flag picks
        // the slot: nativeLanguage while it is set, nativeLanguageClick after.
        screen.loadAd(ad != null ? ad : screen.getAutoShowAd() ? AdHolder.nativeLanguage : AdHolder.nativeLanguageClick);
    }

    @Override
    public void hideLoading() {
        ((LanguageActivity) activity).loadAd(null);
    }
}
