// Stand-in for PictureSelector 2.x's PictureFileUtils, written from this app's calls: the folder picked files are copied to, and clearing it.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_selector");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
