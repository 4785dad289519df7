package unnamed;

/** One step of a path: {@link MoveTo}, {@link LineTo}, {@link CurveTo} (cubic) or {@link ClosePath}. */
public interface PathSegment {
    /** The point the pen is at after this step (null for a close). */
    Point2 endPoint();
}
