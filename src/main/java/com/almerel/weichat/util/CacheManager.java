/*
 * put updates both the map and the file. get prefers memory; otherwise it rebuilds the object from
 * the class name on the file's first line and then keeps it in memory. Both methods lock the
 * instance.
 */
package com.almerel.weichat.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 离线缓存：保存最近一次请求成功的数据（按键），无网络时读出显示。
 * 数据放在内存中，并以“类名 + 换行 + JSON”写入应用缓存目录下的一个子目录，应用重启后仍可读出。
 */
public class CacheManager {
    private final Gson gson = new Gson();
    private final Map<String, Object> memory = new HashMap<>();
    private final File dir;

    public CacheManager(Context context) throws IOException {
        this(context, "data");
    }

    public CacheManager(Context context, String name) throws IOException {
        // With the default name the directory is cache_data. A failure to create it is reported
        // here, not on each put.
        dir = new File(context.getCacheDir(), "cache_" + name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
    }

    public synchronized void put(String key, Object value) {
        // Memory is updated first, so a failed write only deletes the file, and get still returns
        // the value in this process.
        memory.put(key, value);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file(key)), "UTF-8")) {
            out.write(value.getClass().getName());
            out.write('\n');
            gson.toJson(value, out);
        } catch (IOException e) {
            file(key).delete();
        }
    }

    public synchronized Object get(String key) {
        Object value = memory.get(key);
        if (value != null || !file(key).isFile()) {
            return value;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file(key)), "UTF-8")) {
            StringBuilder className = new StringBuilder();
            // Reads one character at a time up to the newline, leaving the same reader at the
            // start of the JSON for Gson.
            for (int c = in.read(); c != '\n' && c != -1; c = in.read()) {
                className.append((char) c);
            }
            value = gson.fromJson(in, Class.forName(className.toString()));
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        }
        memory.put(key, value);
        return value;
    }

    private File file(String key) {
        try {
            // Keys are URL-encoded into file names, so "a/b c" becomes "a%2Fb+c" and a key cannot
            // create subdirectories.
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
