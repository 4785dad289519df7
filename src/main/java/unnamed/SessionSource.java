/*
 * The store reference is final and set once by the constructor.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Where the session is kept: the app's MMKV store. */
public final class SessionSource {
    public final MMKV store;

    public SessionSource(MMKV store) {
        this.store = store;
    }
}
