package com.adjust.sdk;

/** Stand-in for the Adjust SDK's listener told when an event failed to be tracked. */
public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure failure);
}
