/*
 * Decodes an image file at reduced resolution in two passes. The first pass reads only the
 * dimensions; the second decodes the pixels with a sample size worked out from those dimensions
 * and the requested width and height.
 */
package com.alteto.drama.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    /**
     * decode the image with a reduced sample size to compress it
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // RGB_565 uses two bytes per pixel instead of four and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Takes the smaller rounded ratio, then moves 3 to 6 up to 4 and 7 up to 8. For
            // 4000x3000 into 1000x1000 the ratios are 4 and 3, so 3 is taken and becomes 4.
            sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            if (sampleSize >= 3) {
                if (sampleSize < 6.5) {
                    sampleSize = 4;
                } else if (sampleSize < 8) {
                    sampleSize = 8;
                }
            }
        } else {
            sampleSize = 1;
        }
        return sampleSize;
    }
}
