/*
 * Reads one FlatBuffers table. init finds the table's vtable in the buffer, and offset then looks
 * up where each field lives.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A FlatBuffers table (the emoji metadata's MetadataItem): the table starts at {@link #bb_pos} in
 * {@link #bb}; {@link #offset} reads a field's offset from the table's vtable (0 = field absent).
 */
public class FlatTable {
    public ByteBuffer bb;
    public int bb_pos;
    private int vtableStart;
    private int vtableSize;

    /** Points this table at position i of buffer (little-endian, as FlatBuffers writes). */
    public FlatTable init(int i, ByteBuffer buffer) {
        // order changes the buffer itself, so the caller's buffer is left little-endian too.
        this.bb = buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.bb_pos = i;
        // The table's first int is a signed distance back to its vtable, so the vtable starts at i
        // minus that value.
        this.vtableStart = i - bb.getInt(i);
        // The vtable's first short is its own size in bytes, and it bounds the slots offset may
        // read.
        this.vtableSize = bb.getShort(vtableStart);
        return this;
    }

    /** The offset of the field whose vtable slot is at vtableOffset, relative to bb_pos; 0 when absent. */
    public int offset(int vtableOffset) {
        // Slots at or past the vtable size count as absent and give 0.
        return vtableOffset < vtableSize ? bb.getShort(vtableStart + vtableOffset) : 0;
    }
}
