/*
 * Collects text context menu components in the order they are added: a() appends the shared
 * SEPARATOR and Components.a appends any other component to the items list. Nothing is
 * deduplicated, so adding a component twice keeps both entries, and every separator in items is
 * the same object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The builder of a text context menu (Compose's TextContextMenuBuilderScope): a() adds a
 * separator, a.a(component) adds an item; a.items holds the components in order.
 */
public class h75 {
    /** The separator between groups of items. */
    public static final Object SEPARATOR = new Object() {
        @Override
        public String toString() {
            return "TextContextMenuSeparator";
        }
    };

    public final Components a = new Components();

    /** Adds a separator. */
    public void a() {
        a.a(SEPARATOR);
    }

    /** The components of a menu in the order they were added. */
    public static final class Components {
        public final List<Object> items = new ArrayList<>();

        public void a(Object component) {
            items.add(component);
        }
    }
}
