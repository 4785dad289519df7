/*
 * Static aliases for the standard alignments: c to k are the nine two-axis positions row by row,
 * from TopStart to BottomEnd; l to n act on the vertical axis only and o to q on the horizontal.
 * Each field refers to the same AlignmentValues object, so identity comparisons still hold; v
 * aliases the structural equality policy.
 */
package unnamed;

/** Short-named holder of the standard alignments (Compose's Alignment.Companion, in its order). */
public final class zr0 {
    public static final BiasAlignment c = AlignmentValues.TopStart;
    public static final BiasAlignment d = AlignmentValues.TopCenter;
    public static final BiasAlignment e = AlignmentValues.TopEnd;
    public static final BiasAlignment f = AlignmentValues.CenterStart;
    public static final BiasAlignment g = AlignmentValues.Center;
    public static final BiasAlignment h = AlignmentValues.CenterEnd;
    public static final BiasAlignment i = AlignmentValues.BottomStart;
    public static final BiasAlignment j = AlignmentValues.BottomCenter;
    public static final BiasAlignment k = AlignmentValues.BottomEnd;
    /**
     * From here on each alignment acts on one axis: Top, CenterVertically and Bottom, then Start,
     * CenterHorizontally and End.
     */
    public static final BiasAlignment l = AlignmentValues.Top;
    public static final BiasAlignment m = AlignmentValues.CenterVertically;
    public static final BiasAlignment n = AlignmentValues.Bottom;
    public static final BiasAlignment o = AlignmentValues.Start;
    public static final BiasAlignment p = AlignmentValues.CenterHorizontally;
    public static final BiasAlignment q = AlignmentValues.End;

    private zr0() {
    }

    /** The structural equality policy (mutableStateOf's default) under its short name. (uh2) */
    public static final UiDefaults v = UiDefaults.structuralEqualityPolicy;
}
