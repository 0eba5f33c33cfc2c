package com.ironsource.sdk.h;

import java.io.File;

/** Stand-in for the IronSource SDK's file descriptor (shortened name): the file a download fills. */
public class c_2 extends File {
    public c_2(String parent, String name) {
        super(parent, name);
    }
}
