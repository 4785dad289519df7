/*
 * Wraps a ByteString so that equality, hash code and text form all come from the bytes it holds.
 */
package unnamed;

/**
 * The name covers more than one thing in this code. Here: an immutable run of bytes, held as an
 * okio ByteString.
 */
public class Payload {
    public final okio.ByteString bytes;

    public Payload(okio.ByteString bytes) {
        this.bytes = bytes;
    }

    /**
     * Two payloads are equal exactly when their byte contents match, which keeps this consistent
     * with hashCode below.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Payload && ((Payload) other).bytes.equals(this.bytes);
    }

    @Override
    public int hashCode() {
        return this.bytes.hashCode();
    }

    @Override
    public String toString() {
        return this.bytes.toString();
    }
}
