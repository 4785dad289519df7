/*
 * Immutable pair of a section's label and its string id.
 */
package unnamed;

import java.util.*;

/** A gantt section in a time-series IR: label and id. */
public class SectionEntry {
    public final TextLabel label;
    public final String id;

    public SectionEntry(TextLabel label, String id) {
        this.label = label;
        this.id = id;
    }
}
