package unnamed;

/**
 * Static values and helpers of several areas; q is the empty serializer array (kotlinx
 * EMPTY_SERIALIZER_ARRAY).
 */
public final class o01 {
    public static final m82[] q = new m82[0];

    private o01() {
    }

    // Arrangements (Compose's Arrangement, in its order).
    public static final ArrangementSpec b = ArrangementSpec.Start;
    public static final ArrangementSpec c = ArrangementSpec.End;
    public static final ArrangementSpec d = ArrangementSpec.Top;
    public static final ArrangementSpec e = ArrangementSpec.Bottom;
    public static final ArrangementSpec f = ArrangementSpec.Center;
    public static final ArrangementSpec g = ArrangementSpec.SpaceEvenly;
    public static final ArrangementSpec h = ArrangementSpec.SpaceBetween;
    public static final ArrangementSpec i = ArrangementSpec.SpaceAround;
}
