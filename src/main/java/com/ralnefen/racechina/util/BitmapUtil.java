/*
 * Turns bitmaps into bytes for uploading and decodes image files back into bitmaps. Both methods
 * are static and keep no state.
 */
package com.ralnefen.racechina.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap encoding for uploads and decoding of saved pictures.
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * The bitmap as JPEG bytes at full quality, the format of the pictures the app takes and crops.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no transparency, so any transparent areas in the bitmap do not survive the
        // encoding.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // A ByteArrayOutputStream needs no close, because it holds only memory.
        return out.toByteArray();
    }

    /**
     * Decodes the image file at path; null when the path is null, the file is missing or not an
     * image, or memory runs out.
     */
    public static Bitmap getRecordThumbnail(String path) {
        if (path == null) {
            return null;
        }
        try {
            // decodeFile loads the picture at full size with no downsampling, so a large photo can
            // exhaust the heap. That error becomes null here instead of ending the app.
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
