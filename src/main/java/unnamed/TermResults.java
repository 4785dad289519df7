/*
 * Holds one group's label and its entries list, both stored as given without copying.
 */
package unnamed;

import java.util.*;

/** A group of a grouped-entries IR: label and entries. */
public class TermResults {
    public final TextLabel label;
    public final List entries;

    public TermResults(TextLabel label, List entries) {
        this.label = label;
        this.entries = entries;
    }
}
