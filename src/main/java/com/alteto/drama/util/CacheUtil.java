/*
 * Measures and clears the app's internal cache directory, and also its external cache directory
 * when external storage is mounted. Sizes are summed recursively over files and shown with two
 * decimals in the largest unit that stays under 1024, or as "0K" below one kilobyte.
 */
package com.alteto.drama.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {

    /**
     * 清除APP缓存
     */
    public static void clearCache(Context context) {
        deleteRecursive(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * 获取app缓存大小
     */
    public static String getCacheSize(Context context) throws Exception {
        long cacheSize = sizeOf(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += sizeOf(context.getExternalCacheDir());
        }

        return formatSize(cacheSize);
    }

    /**
     * Deletes children before the directory itself, because a directory that still has entries
     * cannot be deleted. It stops and returns false at the first child that fails, and a null file
     * also gives false.
     */
    private static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (String aChildren : children) {
                boolean success = deleteRecursive(new File(file, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
        return file != null && file.delete();
    }

    private static long sizeOf(File dir) throws Exception {
        long cacheSize = 0;
        try {
            // Any exception while listing or walking is printed, and the total reached so far is
            // returned.
            File[] files = dir.listFiles();

            for (File file : files) {
                if (file.isDirectory()) {
                    cacheSize += sizeOf(file);
                } else {
                    cacheSize += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    private static String formatSize(double size) {
        double kiloByte = size / 1024;//KB
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;//MB
        if (megaByte < 1) {
            // Double.toString gives the BigDecimal the double's printed digits, which are then
            // rounded half up to two places.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;//GB
        if (gigaByte < 1) {
            // For example, 1,572,864 bytes is 1536 KB, which is 1.5 MB, so the result is "1.50MB".
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraByte = gigaByte / 1024;//TB
        if (teraByte < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        return new BigDecimal(teraByte).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }
}
