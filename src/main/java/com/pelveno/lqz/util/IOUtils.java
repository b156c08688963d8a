/*
 * Reads a whole asset file as UTF-8 text through the application context.
 */
package com.pelveno.lqz.util;

import com.pelveno.lqz.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的文件
 */
public class IOUtils {

    public static String readFromFile(String fileName) {
        try (InputStream in = MyApplication.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end, which ends the loop. The bytes are decoded only once at
            // the end, so a multi-byte character split across two buffers stays intact.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked error whose message is the file
            // name.
            throw new IllegalStateException(fileName, e);
        }
    }
}
