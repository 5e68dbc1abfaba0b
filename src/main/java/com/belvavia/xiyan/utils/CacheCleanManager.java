package com.belvavia.xiyan.utils;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folders: the ones the Mine tab measures (files dir and external cache
 * dir) and the internal cache dir.
 */
public class CacheCleanManager {

    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
