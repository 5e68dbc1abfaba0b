package com.belvavia.xiyan.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures a folder's size and formats a byte count for the cache row.
 */
public class CacheCleanUtil {

    /**
     * Total bytes of every file under file; null (no external storage) gives 0.
     */
    public static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    /**
     * Less than 1 KB (an emptied cache) shows as "0.0MB"; otherwise two decimals in KB, MB or GB.
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0MB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
