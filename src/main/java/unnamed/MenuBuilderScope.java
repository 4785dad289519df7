/*
 * Gathers menu items in insertion order into a public list: item builds an Item from a label and
 * an action, add appends a prebuilt one, and Item.click runs the action.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects a context menu's items in order (Compose's TextContextMenuBuilderScope). */
public final class MenuBuilderScope {
    /** One menu entry: its label and what a click runs (a 0-arg function object or Runnable). */
    public static final class Item {
        public final String label;
        public final Object onClick;

        public Item(String label, Object onClick) {
            this.label = label;
            this.onClick = onClick;
        }

        public void click() {
            // A Runnable runs directly; any other value, null included, is passed to FnCalls.call.
            if (onClick instanceof Runnable) {
                ((Runnable) onClick).run();
            } else {
                FnCalls.call(onClick);
            }
        }
    }

    public final List<Item> items = new ArrayList<>();

    public void item(String label, Object onClick) {
        items.add(new Item(label, onClick));
    }

    public void add(Item item) {
        items.add(item);
    }
}
