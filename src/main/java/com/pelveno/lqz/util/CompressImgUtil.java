/*
 * Re-encodes a picture as JPEG at a chosen quality. Whenever decoding or writing fails it falls
 * back to the source path, so the caller always gets a path it can use.
 */
package com.pelveno.lqz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a JPEG copy of a picture at a lower quality, for uploading.
 */
public class CompressImgUtil {

    /**
     * Compresses the picture at srcPath into destPath (its folders are made) with the given JPEG
     * quality and returns destPath; the source path when the picture cannot be read or written.
     */
    public static String compressImage(String srcPath, String destPath, int quality) {
        // Decodes the whole picture at full size. A null result means the file is missing or is
        // not an image.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        File dest = new File(destPath);
        dest.getParentFile().mkdirs();
        // try-with-resources closes the stream on both the success path and the IOException path.
        try (OutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return destPath;
        } catch (IOException e) {
            return srcPath;
        }
    }
}
