/*
 * Mutable parent data read by BoxMeasurePolicy. A null alignment lets the box's own alignment
 * apply, and matchParentSize makes the child wait to be measured until the box size is known.
 */
package unnamed;

/** What a Box child tells its parent (Compose's BoxChildDataNode): its own alignment and whether it fills the box. */
public final class BoxChildData {
    public Object alignment;
    public boolean matchParentSize;

    public BoxChildData(Object alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }
}
