/*
 * Holds a value and a child list exactly as given; neither is copied or checked.
 */
package unnamed;

import java.util.List;

/** A node of a tree of items (a value and its child nodes d); AppUtils.flattenNodes lists a tree depth-first. */
public class lb0 {
    public final Object value;
    public final List d;

    public lb0(Object value, List children) {
        this.value = value;
        this.d = children;
    }
}
