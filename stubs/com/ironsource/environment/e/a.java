package com.ironsource.environment.e;

import android.os.Looper;

/** Stand-in for the IronSource SDK's looper provider (shortened name): a() gives the main Looper. */
public class a {
    public static Looper a() {
        return Looper.getMainLooper();
    }
}
