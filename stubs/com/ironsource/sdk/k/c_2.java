package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the IronSource SDK's download-result handler (shortened name): it hands each
 * message a download reports to its listener a, if one is set.
 */
public class c_2 extends Handler {
    public Handler.Callback a;

    public c_2(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (a != null) {
            a.handleMessage(msg);
        }
    }
}
