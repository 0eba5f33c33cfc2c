package com.fenlatra.control.simplecontrol.controlcenter.ui.component;

import android.widget.FrameLayout;

import admodel.AdHandle;

import core.AdEventListener;

/**
 * Empties the ad container when the ad fails to load or is closed, so the frame collapses.
 */
public final class RemoveViewsAdListener extends AdEventListener {
    public final FrameLayout container;

    public RemoveViewsAdListener(FrameLayout layout) {
        this.container = layout;
    }

    @Override
    public final void onAdFailedToLoad() {
        this.container.removeAllViews();
    }

    @Override
    public final void onAdClosed() {
        this.container.removeAllViews();
    }

    @Override
    public final void onAdLoaded(AdHandle adHandle) {

    }
}
