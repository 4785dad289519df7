/*
 * Builds the ime and systemBars insets readers for one view and hands out one shared holder per
 * host view. current looks up the composition's LocalView and caches that view's holder in
 * WindowInsetsCache. When no View is found, it builds an uncached holder instead.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * The window insets of a host view by kind (Compose's WindowInsetsHolder): live reads of the
 * view's root window insets ({@link ViewWindowInsets}).
 */
public final class WindowInsetsHolder {
    /** The soft keyboard's insets (WindowInsets.ime). */
    public final ViewWindowInsets ime;
    /** The status and navigation bars' insets (WindowInsets.systemBars). */
    public final ViewWindowInsets systemBars;

    public WindowInsetsHolder(View view) {
        // Each reader keeps the view and a WindowInsets.Type mask; these type masks need API 30.
        this.ime = new ViewWindowInsets(view, WindowInsets.Type.ime());
        this.systemBars = new ViewWindowInsets(view, WindowInsets.Type.systemBars());
    }

    /** The holder of the composition's host view (LocalView), one per view (WindowInsetsHolder.current()). */
    public static WindowInsetsHolder current(Object composer) {
        Object local = UiNodes.composer(composer).consume(CompositionLocals.LocalView);
        // Anything that is not a View, null included, is treated as no view.
        View view = local instanceof View ? (View) local : null;
        if (view == null) {
            // Without a view, a fresh holder over null is returned on each call and never cached,
            // so such calls share no holder.
            return new WindowInsetsHolder(null);
        }
        // Lookup and insert run under one lock on the map, so two threads cannot create two
        // holders for the same view.
        synchronized (WindowInsetsCache.CACHE) {
            WindowInsetsHolder holder = WindowInsetsCache.CACHE.get(view);
            if (holder == null) {
                holder = new WindowInsetsHolder(view);
                WindowInsetsCache.CACHE.put(view, holder);
            }
            return holder;
        }
    }
}
