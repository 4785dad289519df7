/*
 * Exposes fixed ArrangementSpec constants as static fields so callers can use lowercase or
 * uppercase names; start and START hold the same constant, as do end and END, while spaced maps to
 * SpaceBetween.
 */
package unnamed;

/** A holder of arrangements under the names some files use (see {@link ArrangementSpec}). */
public final class Arrangements {
    public static final ArrangementSpec start = ArrangementSpec.Start;
    public static final ArrangementSpec START = ArrangementSpec.Start;
    public static final ArrangementSpec end = ArrangementSpec.End;
    public static final ArrangementSpec END = ArrangementSpec.End;
    public static final ArrangementSpec center = ArrangementSpec.Center;
    public static final ArrangementSpec TOP = ArrangementSpec.Top;
    public static final ArrangementSpec spaced = ArrangementSpec.SpaceBetween;

    private Arrangements() {
    }
}
