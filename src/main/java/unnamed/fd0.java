/*
 * Passes the key, label and children straight to ColumnEntry and adds no behaviour.
 */
package unnamed;

import java.util.List;

/** One labelled group of a render-model group block (a column with a title). */
public class fd0 extends ColumnEntry {
    public fd0(d94 key, String label, List children) {
        super(key, label, children);
    }
}
