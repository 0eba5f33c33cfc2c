/*
 * Ad event listener that empties the given frame of all child views when an ad fails or is closed,
 * and does nothing when an ad loads, so the frame's contents stay as they are.
 */
package com.fenlatra.control.simplecontrol.controlcenter.ui.component;

import android.widget.FrameLayout;

import common.AdEventListener;

import nativead.AdHandle;

public final class RemoveViewsAdListener implements AdEventListener {
    public final FrameLayout container;

    public RemoveViewsAdListener(FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void onAdFailed() {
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
