/*
 * A block node holding its entries in a raw ArrayList, stored as the caller passes it rather than
 * copied.
 */
package unnamed;

import java.util.ArrayList;

/** The references panel at the end of a message: ReferenceEntry each ([label] text). */
public class ReferenceList extends BlockBase {
    public final ArrayList entries;

    public ReferenceList(NodeId id, ArrayList entries) {
        super(id);
        this.entries = entries;
    }
}
