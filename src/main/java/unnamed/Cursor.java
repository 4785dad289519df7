/*
 * Holds one mutable read offset that table readers advance as they consume records.
 */
package unnamed;

/** A read position in a font table, moved on by each record read (LayoutRenderer.readInt). */
public final class Cursor {
    public int position;
}
