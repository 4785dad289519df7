/*
 * Immutable value of a capture node, its depth, its viewport bounds in window coordinates and its
 * coordinate space. toString lists all four fields, but equals and hashCode are not overridden, so
 * instances compare by identity.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final CaptureNode node;
    public final int depth;
    public final WindowRect viewportBoundsInWindow;
    public final CoordinateSpace coordinates;

    public ScrollCaptureCandidate(CaptureNode node, int depth, WindowRect viewportBoundsInWindow, CoordinateSpace coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + node + ", depth=" + depth + ", viewportBoundsInWindow="
                + viewportBoundsInWindow + ", coordinates=" + coordinates + ")";
    }
}
