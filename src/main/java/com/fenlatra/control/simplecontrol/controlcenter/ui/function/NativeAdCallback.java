package com.fenlatra.control.simplecontrol.controlcenter.ui.function;

import android.widget.FrameLayout;

import admodel.AdHandle;

import callbacks.AdEventListener;

/**
 * Clears the ad frame when the ad fails or is dismissed, so the empty wrap-content frame takes no
 * height.
 */
public final class NativeAdCallback extends AdEventListener {
    public final FrameLayout frame;

    public NativeAdCallback(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public final void onAdError() {
        this.frame.removeAllViews();
    }

    @Override
    public final void onAdLoaded(AdHandle handle) {
    }

    @Override
    public final void onAdDismissed() {
        this.frame.removeAllViews();
    }
}
