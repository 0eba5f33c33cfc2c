package com.adjust.sdk;

/** Stand-in for the Adjust SDK's report of an event that failed to be tracked. */
public class AdjustEventFailure {
}
