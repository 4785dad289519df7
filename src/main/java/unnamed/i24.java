/*
 * Subclasses own the backing array; c is the helper callers run before appending one element.
 */
package unnamed;

/**
 * A growable primitive array being filled by a deserializer (kotlinx PrimitiveArrayBuilder)
 * under its short name: getSize is the filled length, ensureCapacity grows the backing array,
 * toArray gives the filled part as a new array.
 */
public abstract class i24 {

    public abstract int getSize();

    public abstract void ensureCapacity(int capacity);

    public abstract Object toArray();

    /** Makes room for one more element. */
    public static void c(i24 builder) {
        // Asks for capacity size + 1, e.g. 5 when four elements are filled.
        builder.ensureCapacity(builder.getSize() + 1);
    }
}
