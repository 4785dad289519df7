/*
 * Abstract reader: subclasses supply readUShort and readShort for a byte offset, and
 * readUnsignedShort forwards to readUShort.
 */
package unnamed;

/**
 * Big-endian reads from a font file's bytes under the names LayoutRenderer's MATH-table reader
 * uses ({@link SfntBuffer} is the one implementation): readUnsignedShort = readUShort.
 */
public abstract class ReaderBuffer {
    public abstract int readUShort(int offset);

    public abstract int readShort(int offset);

    /**
     * Not abstract, so implementations get it for free; overriding readUShort changes both names
     * at once.
     */
    public int readUnsignedShort(int offset) {
        return readUShort(offset);
    }
}
