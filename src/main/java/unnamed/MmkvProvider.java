/*
 * A static accessor that returns whatever KeyValueStore.instance() gives, with no caching of its
 * own.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Another name the files use for the app's key-value store (see KeyValueStore). */
public final class MmkvProvider {
    private MmkvProvider() {
    }

    public static MMKV defaultMmkv() {
        return KeyValueStore.instance();
    }
}
