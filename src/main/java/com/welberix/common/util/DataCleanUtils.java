/*
 * Measures and empties the app's internal cache directory, and the external cache directory only
 * while external storage reports MEDIA_MOUNTED. getCacheSize adds up both trees with the recursive
 * getFolderSize and turns the byte total into a label with getFormatSize. clearAllCache walks the
 * same two directories with deleteDir, and cleanApplicationData only calls clearAllCache.
 */
package com.welberix.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Measures and clears the app's caches (internal and external cache directories).
 */
public class DataCleanUtils {

    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize counts a null directory as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    public static void cleanApplicationData(Context context) {
        clearAllCache(context);
    }

    /**
     * Works depth-first: a null or missing path gives 0, a plain file gives its length, and a
     * directory gives the sum of its children; a directory whose listFiles returns null adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Empties the directory and keeps the directory itself.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // The directory's contents are emptied first because File.delete fails on a
                // non-empty directory; the top directory passed in is never deleted.
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    /**
     * 1023 -> "1023B", 2048 -> "2.00KB", 3 MiB -> "3.00MB".
     */
    private static String getFormatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        // At a boundary, 1048576 bytes gives kb = 1024.0, which is not below 1024, so mb = 1.0 and
        // the label is "1.00MB".
        if (kb < 1024) {
            return format.format(kb) + "KB";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return format.format(mb) + "MB";
        }
        return format.format(mb / 1024.0) + "GB";
    }
}
