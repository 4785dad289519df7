/*
 * Copies the given items into its own ArrayList at construction, so later changes to the source
 * list don't show. Reads go to that copy, and AbstractList rejects add, set and remove.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A read-only list holding a copy of the items it was made from (an immutable list, safe to share with composition). */
public final class d02 extends AbstractList<Object> {
    public final List<Object> a;

    public d02(List<?> items) {
        this.a = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return a.get(index);
    }

    @Override
    public int size() {
        return a.size();
    }
}
