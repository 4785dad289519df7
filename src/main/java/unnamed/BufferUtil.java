/*
 * Static helper that empties a StringBuilder in place while keeping its capacity.
 */
package unnamed;

/** Text-buffer helpers. Grab-bag: add members by insertion. */
public final class BufferUtil {
    private BufferUtil() {
    }

    /** Empties the buffer (StringBuilder.setLength(0)). */
    public static void clear(StringBuilder buffer) {
        buffer.setLength(0);
    }
}
