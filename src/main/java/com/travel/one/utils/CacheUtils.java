/*
 * Walks the cache folders recursively. getFolderSize adds up file lengths and deleteContents
 * removes children depth-first; both treat a null or unlistable folder as empty, so a missing
 * external cache adds 0 and is skipped.
 */
package com.travel.one.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and, when there is one, external).
 */
public class CacheUtils {

    /** The total size as text, such as "12.0KB". */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // For example, 1536 bytes is 1.5 KB and gives "1.5KB", while 3145728 bytes is 3072 KB and
        // gives "3.0MB"; Locale.US keeps the dot as the decimal separator.
        double kb = size / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.1fKB", kb);
        if (kb < 1024 * 1024) return String.format(Locale.US, "%.1fMB", kb / 1024);
        return String.format(Locale.US, "%.1fGB", kb / 1024 / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children go first because a folder can only be deleted once it is empty; the
                // cache folders themselves stay.
                deleteContents(file);
                file.delete();
            }
        }
    }
}
