/*
 * An immutable span record: all five fields are final and set once, and start and end are stored
 * exactly as passed.
 */
package unnamed;

/** One span of content: its kind, value, start and end, and flags. */
public final class ContentEntry {
    public final int kind;
    public final Object value;
    public final int start;
    public final int end;
    public final int flags;

    public ContentEntry(int kind, Object value, int start, int end, int flags) {
        this.kind = kind;
        this.value = value;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }
}
