/*
 * Immutable pair; NONE, inactive at the zero offset, is the shared no-hover value.
 */
package unnamed;

/** Whether a drag hovers over its drop area, and where (packed offset in the area, px). */
public class HoverState {
    public static final HoverState NONE = new HoverState(false, OffsetValues.Zero);

    public final boolean active;
    /**
     * Offset packed into one long; it is read through the offset helpers, not as a plain number.
     */
    public final long position;

    public HoverState(boolean active, long position) {
        this.active = active;
        this.position = position;
    }
}
