package com.ironsource.environment.e;

import android.os.Looper;

/** Stand-in for the IronSource SDK's looper provider: getMainLooper() gives the main Looper. */
public class LooperProvider {
    public static Looper getMainLooper() {
        return Looper.getMainLooper();
    }
}
