/*
 * Reads a whole asset file into a UTF-8 string and returns null if opening or reading throws an
 * IOException.
 */
package com.alteto.drama.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    /**
     * Read file in asset folder
     *
     * @param fileName The filename in asset folder
     */
    public static String readAsset(Context context, String fileName){
        String result = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            // The buffer is sized from available(), and one read call fills it.
            int size = is.available();
            byte[] b = new byte[size];
            is.read(b);
            is.close();
            result= new String(b, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
