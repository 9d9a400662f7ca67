// Stand-in for Tencent MMKV (com.tencent:mmkv): its native library (libmmkv.so, built for Android's libc)
// can't load on the JVM. Values are kept in memory and saved to a file under the app's files dir
// (files/mmkv/<id>); only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    /**
     * Reads a file in the java.util.Properties text format that save writes, not MMKV's own binary
     * format, so the two never share files; a file that fails to load leaves the instance empty
     * and raises no error.
     */
    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    /** Sets the root directory to files/mmkv of the context's app; returns it. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.exists()) dir.mkdirs();
        String root = dir.getAbsolutePath();
        if (!root.equals(rootDir)) instances.clear();
        rootDir = root;
        return rootDir;
    }

    /** The root directory, or null before initialize (or once the directory is gone, e.g. a new app data dir). */
    public static synchronized String getRootDir() {
        // MMKV's getRootDir only returns the stored directory, but this one forgets it and every
        // cached instance once the directory is gone, so mmkvWithID throws until initialize runs
        // again.
        if (rootDir != null && !new File(rootDir).isDirectory()) {
            rootDir = null;
            instances.clear();
        }
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(id);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, id));
            instances.put(id, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = get(key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        String value = get(key);
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key, float defaultValue) {
        String value = get(key);
        try {
            return value == null ? defaultValue : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double decodeDouble(String key, double defaultValue) {
        String value = get(key);
        try {
            return value == null ? defaultValue : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : value;
    }

    public boolean containsKey(String key) {
        return get(key) != null;
    }

    public void removeValueForKey(String key) {
        synchronized (values) {
            values.remove(key);
            save();
        }
    }

    private String get(String key) {
        synchronized (values) {
            return values.getProperty(key);
        }
    }

    /**
     * Every write stores the whole map to the file at once, on the caller's thread, instead of
     * through MMKV's memory-mapped file.
     */
    private boolean put(String key, String value) {
        synchronized (values) {
            values.setProperty(key, value);
            return save();
        }
    }

    private boolean save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
