/*
 * Adds one line-reading method on top of source() from the extended interface, turning its
 * IOException into an unchecked throw.
 */
package unnamed;

/** A buffered byte source under this name (wz over okio's BufferedSource) with line reading. */
public interface BufferedSource extends wz {
    /** The next line without its line end; EOFException when none within limit bytes (okio readUtf8LineStrict). */
    default String readLine(long limit) {
        try {
            return source().readUtf8LineStrict(limit);
        } catch (java.io.IOException e) {
            throw BufferedSource.<RuntimeException>rethrow(e);
        }
    }

    /** Throws t unchecked (as Kotlin code would let an IOException pass). */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        // Erasure removes the cast, so the caught IOException itself propagates without wrapping
        // or a throws clause.
        throw (T) t;
    }
}
