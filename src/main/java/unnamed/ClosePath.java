/*
 * A shared close step; endPoint is null because closing goes back to the figure's start.
 */
package unnamed;

/** Path step: close the current figure back to its first point. */
public class ClosePath implements PathCommand, PathElement {
    public static final ClosePath INSTANCE = new ClosePath();

    protected ClosePath() {
    }

    @Override
    public Point2 endPoint() {
        return null;
    }

    /**
     * Any ClosePath, subclasses included, equals any other, and the constant hash keeps hashCode
     * consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ClosePath;
    }

    @Override
    public int hashCode() {
        return 7;
    }

    @Override
    public String toString() {
        return "Close";
    }
}
