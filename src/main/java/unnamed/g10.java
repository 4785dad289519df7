/*
 * Wraps an okio ByteString so that equality, hashing and text all delegate to the wrapped bytes;
 * two wrappers of equal bytes are equal and hash alike.
 */
package unnamed;

import okio.ByteString;

/** A byte string (okio ByteString) under its short name: {@link #bytes} is the real one; d is the empty one. */
public final class g10 {
    public static final g10 d = new g10(ByteString.EMPTY);

    public final ByteString bytes;

    public g10(ByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        // Only another g10 can be equal, so a raw ByteString holding the same bytes compares
        // unequal.
        return other instanceof g10 && bytes.equals(((g10) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
