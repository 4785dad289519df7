/*
 * Names three ways an edge route joins its points, and of maps any value onto one of them.
 */
package unnamed;

/** How an edge route's points are joined: straight segments, right angles, or a cubic Bézier chain. */
public enum CurveKind {
    Polyline,
    Orthogonal,
    Bezier;

    /**
     * Returns a CurveKind unchanged and maps another enum by constant name, so any enum constant
     * named Bezier gives Bezier. Null, non-enums and unknown names give Polyline.
     */
    public static CurveKind of(Object kind) {
        if (kind instanceof CurveKind) {
            return (CurveKind) kind;
        }
        if (kind instanceof Enum) {
            for (CurveKind k : values()) {
                if (k.name().equals(((Enum) kind).name())) {
                    return k;
                }
            }
        }
        return Polyline;
    }
}
