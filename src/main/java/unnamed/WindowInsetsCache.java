/*
 * Global map from host view to its insets holder. Weak keys let an entry go once its view is no
 * longer referenced elsewhere.
 */
package unnamed;

import java.util.WeakHashMap;

/** The window-insets holders by host view (Compose's WindowInsetsHolder.viewMap): one per view, dropped with it. */
public final class WindowInsetsCache {
    /**
     * WindowInsetsHolder.current locks on this map when it reads and writes it.
     */
    public static final WeakHashMap<android.view.View, WindowInsetsHolder> CACHE = new WeakHashMap<>();

    private WindowInsetsCache() {
    }
}
