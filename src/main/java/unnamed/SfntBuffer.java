/*
 * Reads numbers, offsets, tags and slices at byte offsets within a font's bytes, in big-endian
 * order.
 */
package unnamed;

/** Big-endian reads from a font file's bytes (sfnt/OpenType). Reads past the end throw IndexOutOfBoundsException. */
public final class SfntBuffer extends ReaderBuffer {
    public final byte[] data;

    public SfntBuffer(byte[] data) {
        this.data = data;
    }

    public int length() {
        return data.length;
    }

    public int readUByte(int offset) {
        return data[offset] & 0xff;
    }

    public int readUShort(int offset) {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    public int readShort(int offset) {
        // The cast sign-extends: bytes FF FE give 65534 unsigned and -2 here.
        return (short) readUShort(offset);
    }

    public int readInt(int offset) {
        return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8)
                | (data[offset + 3] & 0xff);
    }

    public long readUInt(int offset) {
        // Masking restores the unsigned value: bytes 80 00 00 00, which readInt gives as
        // -2147483648, come out as 2147483648.
        return readInt(offset) & 0xffffffffL;
    }

    /** An unsigned integer of size bytes (1 to 4), as CFF offsets are stored. */
    public int readOffset(int offset, int size) {
        int value = 0;
        for (int i = 0; i < size; i++) {
            // Each byte shifts the value left by 8 bits, so bytes 01 02 03 with size 3 give 66051,
            // and size 0 gives 0.
            value = (value << 8) | (data[offset + i] & 0xff);
        }
        return value;
    }

    /** A 4-character table tag. */
    public String readTag(int offset) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            chars[i] = (char) (data[offset + i] & 0xff);
        }
        return new String(chars);
    }

    public byte[] slice(int offset, int length) {
        byte[] out = new byte[length];
        // The slice is a new array, so writing to it leaves data unchanged.
        System.arraycopy(data, offset, out, 0, length);
        return out;
    }
}
