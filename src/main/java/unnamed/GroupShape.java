/*
 * Plain holder that pairs a key with its list of items, with no checks on either.
 */
package unnamed;

import java.util.List;

/** A keyed group of items (OrderedRegistry.resolve takes a list of these). */
public class GroupShape {
    public final String key;
    public final List items;

    public GroupShape(String key, List items) {
        this.key = key;
        this.items = items;
    }
}
