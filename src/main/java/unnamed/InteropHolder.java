/*
 * Holds a mutable Android view and keeps a process-wide registry that maps layout nodes to
 * holders.
 */
package unnamed;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The Android view a layout node shows (Compose's AndroidView holder). Holders are registered per
 * layout node ({@link #attach}); {@link #of} finds a node's holder.
 */
public class InteropHolder {
    /**
     * Weak keys let a node that is no longer referenced anywhere drop out of the registry.
     * WeakHashMap is not thread-safe, so every access locks it.
     */
    private static final Map<LayoutTreeNode, InteropHolder> HOLDERS = new WeakHashMap<>();

    private View view;

    public InteropHolder(View view) {
        this.view = view;
    }

    public View getInteropView() {
        return view;
    }

    public void setInteropView(View view) {
        this.view = view;
    }

    /** Registers {@code holder} as the interop holder of {@code node}. */
    public static void attach(LayoutTreeNode node, InteropHolder holder) {
        synchronized (HOLDERS) {
            // Registering again for the same node replaces the earlier holder.
            HOLDERS.put(node, holder);
        }
    }

    public static InteropHolder of(LayoutTreeNode node) {
        synchronized (HOLDERS) {
            // A node that was never registered yields null.
            return HOLDERS.get(node);
        }
    }
}
