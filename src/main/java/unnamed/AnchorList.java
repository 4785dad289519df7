/*
 * A growable array of AnchorItems with an explicit count, so slots past count are unused capacity.
 */
package unnamed;

/** AnchorItems sorted by position: the first {@link #count} of {@link #content}. */
public final class AnchorList {
    public Object[] content;
    public int count;

    public AnchorList(Object[] content, int count) {
        this.content = content;
        this.count = count;
    }

    public AnchorList() {
        this(new Object[8], 0);
    }

    public void add(AnchorItem item) {
        if (count == content.length) {
            // Grows only when full, doubling with a floor of 8; a full array of length 0 becomes 8
            // slots.
            content = java.util.Arrays.copyOf(content, Math.max(8, count * 2));
        }
        content[count++] = item;
    }
}
