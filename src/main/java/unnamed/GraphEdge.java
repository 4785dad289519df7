package unnamed;

/** A directed edge of a layered graph: from first to second (NodeKeys). */
public final class GraphEdge {
    public final Object first;
    public final Object second;

    public GraphEdge(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GraphEdge && java.util.Objects.equals(((GraphEdge) other).first, first)
                && java.util.Objects.equals(((GraphEdge) other).second, second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
