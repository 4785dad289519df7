// Stands in for MMKV (com.tencent.mmkv.MMKV), the key-value store the app keeps its settings and
// login state in. A real store: values are held in memory and written through to a file under
// <files dir>/mmkv, so they survive a restart of the app, in the same process or a new one.
package com.tencent.mmkv;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final byte T_BOOL = 1, T_LONG = 2, T_STRING = 3;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the store's directory to <files dir>/mmkv and returns it. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        String path = dir.getAbsolutePath();
        if (!path.equals(rootDir)) {
            // A new root (a fresh app start) drops the open instances; they reload from disk.
            instances.clear();
            rootDir = path;
        }
        return path;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    private static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, String value) { return value == null ? removeKey(key) : put(key, value); }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public void removeValueForKey(String key) {
        removeKey(key);
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private synchronized boolean removeKey(String key) {
        if (values.remove(key) == null) return true;
        return save();
    }

    private void load() {
        if (!file.isFile()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                Object value;
                switch (type) {
                    case T_BOOL: value = in.readBoolean(); break;
                    case T_LONG: value = in.readLong(); break;
                    case T_STRING: {
                        byte[] b = new byte[in.readInt()];
                        in.readFully(b);
                        value = new String(b, java.nio.charset.StandardCharsets.UTF_8);
                        break;
                    }
                    default: throw new IOException("bad entry type " + type + " in " + file);
                }
                values.put(key, value);
            }
        } catch (IOException e) {
            // A damaged file is dropped, as MMKV discards a file whose check fails.
            values.clear();
        }
    }

    /**
     * Each change rewrites every entry into a temporary file that is then renamed over the store,
     * unlike MMKV, which appends changes to a memory-mapped file and rewrites it whole only when
     * it compacts.
     */
    private boolean save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Boolean) { out.writeByte(T_BOOL); out.writeBoolean((Boolean) v); }
                else if (v instanceof Long) { out.writeByte(T_LONG); out.writeLong((Long) v); }
                else {
                    byte[] b = ((String) v).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    out.writeByte(T_STRING); out.writeInt(b.length); out.write(b);
                }
            }
        } catch (IOException e) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes.toByteArray());
            out.getFD().sync();
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
