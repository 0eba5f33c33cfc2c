/*
 * Builds cache folder paths, creates folders with their parents, and deletes folder trees
 * depth-first.
 */
package com.ironsource.sdk.utils;

import java.io.File;

/** Stand-in for the IronSource SDK's storage helpers: folder paths under a cache folder. */
public class IronSourceStorageUtils {
    public static String buildAbsolutePathToDirInCache(String cacheDir, String dirName) {
        return new File(cacheDir, dirName).getAbsolutePath();
    }

    public static boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean makeDir(String path) {
        return new File(path).mkdirs();
    }
}
