package com.zaltemex.image;

import android.graphics.Bitmap;

public class JRBitmapUtils {
    /** Largest pixel data kept, in bytes (about one million ARGB pixels). */
    private static final int MAX_BYTES = 4 * 1024 * 1024;

    /** Scales the bitmap down, keeping its proportions, until its pixel data fits MAX_BYTES. */
    public static Bitmap compressByBitmapSize(Bitmap bitmap) {
        if (bitmap == null || bitmap.getByteCount() <= MAX_BYTES) {
            return bitmap;
        }
        double scale = Math.sqrt((double) MAX_BYTES / bitmap.getByteCount());
        int width = Math.max(1, (int) (bitmap.getWidth() * scale));
        int height = Math.max(1, (int) (bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
