/*
 * Listener given to the native ad loader that empties the ad frame when loading fails or the ad is
 * closed, and does nothing on a successful load.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.function;

import android.widget.FrameLayout;

import common.AdEventListener;

import nativead.AdHandle;

public final class NativeAdCallback implements AdEventListener {
    public final FrameLayout frame;

    public NativeAdCallback(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public final void onAdFailed() {
        this.frame.removeAllViews();
    }

    @Override
    public final void onAdLoaded(AdHandle handle) {
    }

    @Override
    public final void onAdClosed() {
        this.frame.removeAllViews();
    }
}
