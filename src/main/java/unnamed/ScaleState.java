/*
 * Adds up pointer moves until their combined length reaches the touch slop, then reports only the
 * part beyond the slop. The running total persists across calls until reset is called.
 */
package unnamed;

/**
 * Tells when a pointer has moved past the touch slop (Compose's TouchSlopDetector): it adds up
 * the pointer's moves; once their length reaches the slop, the part beyond the slop is the
 * post-slop offset.
 */
public final class ScaleState {
    /** No offset yet (the slop is not crossed): NaN, NaN packed, Compose's Offset.Unspecified. */
    public static final long UNSPECIFIED = 0x7fc000007fc00000L;

    /**
     * The running sum of x moves since the last reset, in pixels.
     */
    private float totalX;
    private float totalY;

    /**
     * Adds change's move; returns the offset beyond touchSlop (packed floats x, y) once the total
     * move reaches it, UNSPECIFIED before.
     */
    public long addPointerInputChange(PointerInputChange change, float touchSlop) {
        // Positions are packed with x in the high 32 bits and y in the low 32 bits. Only the delta
        // from the previous position is added.
        totalX += Float.intBitsToFloat((int) (change.position >> 32)) - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        totalY += Float.intBitsToFloat((int) change.position) - Float.intBitsToFloat((int) change.previousPosition);
        float distance = (float) Math.sqrt(totalX * totalX + totalY * totalY);
        // The distance check also catches a zero slop with no movement, which avoids dividing by
        // zero below.
        if (distance < touchSlop || distance == 0f) {
            return UNSPECIFIED;
        }
        // Shortens the total vector by touchSlop along its own direction. For example, a total of
        // (3, 4) has length 5; with slop 2 this gives (1.8, 2.4), whose length is 3.
        float x = totalX - totalX / distance * touchSlop;
        float y = totalY - totalY / distance * touchSlop;
        return Preconditions.packFloats(x, y);
    }

    /** Starts adding up again from zero. */
    public void reset() {
        // Called after a slop crossing whose change was not consumed, so the slop must be crossed
        // again from that point.
        totalX = 0f;
        totalY = 0f;
    }
}
