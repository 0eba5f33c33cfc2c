package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the IronSource SDK's download-result handler: it hands each message a download
 * reports to its listener, if one is set.
 */
public class DownloadHandler extends Handler {
    public Handler.Callback listener;

    public DownloadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
