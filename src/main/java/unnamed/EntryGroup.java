/*
 * Holds a mutable label and a raw entries list, which starts as an empty ArrayList.
 */
package unnamed;

import java.util.*;

/** A group of entries (a timeline section or a sankey/treemap group): label and entries. */
public class EntryGroup {
    public String label;
    public ArrayList entries = new ArrayList();

    public EntryGroup() {
    }
}
