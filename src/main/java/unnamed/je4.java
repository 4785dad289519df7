/*
 * Factories for rounded-corner shapes, all delegating to Shapes.rounded with sizes in the order
 * topStart, topEnd, bottomEnd, bottomStart.
 */
package unnamed;

/** Short-named rounded-corner shape factories (Compose's RoundedCornerShape(...)). */
public final class je4 {
    private je4() {
    }

    /** All corners {@code radius} dp. */
    public static RoundedCornerShapeImpl a(float radius) {
        return Shapes.rounded(radius);
    }

    /** Corners topStart, topEnd, bottomEnd, bottomStart in dp. */
    public static RoundedCornerShapeImpl b(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return Shapes.rounded(topStart, topEnd, bottomEnd, bottomStart);
    }

    /**
     * Rounded corners where bits 0-3 of {@code mask} pick the corners (topStart, topEnd, bottomEnd,
     * bottomStart) that get {@code picked} dp; the others get {@code others} dp.
     */
    public static RoundedCornerShapeImpl c(float others, float picked, int mask) {
        // Each mask bit picks one corner: c(0, 16, 3) rounds only the two top corners at 16 dp and
        // leaves the bottom ones at 0.
        return Shapes.rounded((mask & 1) != 0 ? picked : others, (mask & 2) != 0 ? picked : others,
                (mask & 4) != 0 ? picked : others, (mask & 8) != 0 ? picked : others);
    }
}
