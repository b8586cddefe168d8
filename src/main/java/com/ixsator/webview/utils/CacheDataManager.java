/*
 * Measures and empties the app's two cache directories, the internal and the external one. Size is
 * the recursive sum of the file lengths in both, formatted by getFormatSize. Clearing deletes
 * everything inside both directories but keeps the directories themselves.
 */
package com.ixsator.webview.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache (internal and external cache dirs).
 */
public class CacheDataManager {

    /** E.g. "0K" (under 1 KB, so empty text starts with "0"), "12.50KB", "1.20MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles returns null for a plain file, so the file's own length is counted.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a directory that is not
            // empty.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Takes a byte count. For example, 13107200 bytes gives 12800 KB, which is at least 1024, so
     * it is divided again to 12.5 MB and returned as "12.50MB".
     */
    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) {
            return "0K";
        }
        int unit = 0;
        // The unit stops at TB, so larger sizes stay in TB, for example "2048.00TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // HALF_UP rounds to two decimals, and toPlainString keeps exponent notation out of the
        // text.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
