/*
 * Immutable entry of an sfnt font's table directory. Offset and length are in bytes, and toString
 * prints all three.
 */
package unnamed;

/** One entry of an sfnt table directory: tag, offset from the file start, length in bytes. */
public final class TableRecord {
    public final String tag;
    public final int offset;
    public final int length;

    public TableRecord(String tag, int offset, int length) {
        this.tag = tag;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public String toString() {
        return "TableRecord(" + tag + ", offset=" + offset + ", length=" + length + ")";
    }
}
