/*
 * Wraps one Table; callers look up an index's packed offset through data.offsetAt.
 */
package unnamed;

/** A source of positions: data maps an index to its offset. */
public final class OffsetSource {
    /** Maps an index to an offset. */
    public interface Table {
        long offsetAt(int index);
    }

    public final Table data;

    public OffsetSource(Table data) {
        this.data = data;
    }
}
