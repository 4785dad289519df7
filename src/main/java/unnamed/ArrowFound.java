/*
 * An arrow match result that carries the end index, with value equality on that index.
 */
package unnamed;

/** An arrow matched; end is the index just past it. */
public final class ArrowFound extends ArrowResult {
    public final int end;

    public ArrowFound(int end) {
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArrowFound && ((ArrowFound) other).end == end;
    }

    @Override
    public int hashCode() {
        // The hash is the end index itself, consistent with equals.
        return end;
    }

    @Override
    public String toString() {
        return "ArrowFound(end=" + end + ")";
    }
}
