/*
 * Hands the key, children and task flags to ListEntry, reordered to match that constructor's
 * parameter order.
 */
package unnamed;

import java.util.List;

/** An item of a render-model list: task box (and whether checked) and its child blocks. */
public class bo2 extends ListEntry {
    public bo2(d94 key, boolean task, boolean checked, List children) {
        super(key, children, task, checked);
    }
}
