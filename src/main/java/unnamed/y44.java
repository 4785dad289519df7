/*
 * Wraps a BufferedSource and returns the same object from every source call, so all reads through
 * it share one position. toString delegates to the source.
 */
package unnamed;

/** A {@link wz} over an okio BufferedSource (for instance a Buffer holding a whole body). */
public final class y44 implements wz {
    public final okio.BufferedSource delegate;

    public y44(okio.BufferedSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public okio.BufferedSource source() {
        return this.delegate;
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
