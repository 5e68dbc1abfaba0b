/*
 * Reads this app's versionCode and versionName from the PackageManager. If its own package cannot
 * be found, it falls back to 0 or an empty string.
 */
package com.belvavia.xiyan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads this app's own version name and version code from its PackageInfo.
 */
public class APKVersionCodeUtils {

    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks for the basic PackageInfo, which already carries both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
