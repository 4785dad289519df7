/*
 * Both lists are stored as given, not copied, so they stay mutable even though the fields are
 * final.
 */
package unnamed;

import java.util.ArrayList;

/** A step's draw commands split for the session patch: those new in this step, and all of them. */
public class DedupResult {
    public final ArrayList newItems;
    public final ArrayList items;

    public DedupResult(ArrayList newItems, ArrayList items) {
        this.newItems = newItems;
        this.items = items;
    }
}
