/*
 * Static access point for the default key-value store; nothing is cached here, and each call to
 * mmkv() asks MMKV for its default instance.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The app's key-value store (MMKV's default instance) under the name the chat code reads drafts with. */
public final class Prefs {
    /** MMKV is set up (the Application does it first thing); reading before that fails. */
    public static volatile boolean initialized = true;

    private Prefs() {
    }

    public static MMKV mmkv() {
        return MMKV.defaultMMKV();
    }
}
