/*
 * Both accessors call MMKV.defaultMMKV, so they are interchangeable. The private constructor
 * prevents instances.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The app's key-value store: MMKV's default instance (MMKV.initialize runs in Application). */
public final class KeyValueStore {
    private KeyValueStore() {
    }

    public static MMKV instance() {
        return MMKV.defaultMMKV();
    }

    public static MMKV defaultInstance() {
        return MMKV.defaultMMKV();
    }
}
