package com.ironsource.sdk.h;

import java.io.File;

/** Stand-in for the IronSource SDK's file descriptor: the file a download fills. */
public class DownloadFile extends File {
    public DownloadFile(String parent, String name) {
        super(parent, name);
    }
}
