/*
 * Turns child sizes along one axis into start positions written to outPositions. The two arrange
 * overloads decide how direction is handled, and arrangeMain computes the positions for each kind.
 * Fixed kinds use the shared constants, while spacedBy builds new instances that carry a gap and
 * an optional group alignment, which alignGroup resolves. Equality covers kind, space and
 * alignment.
 */
package unnamed;

/**
 * How a row or column spreads its children along its main axis (Compose's Arrangement): Start/
 * Top, End/Bottom, Center, SpaceEvenly, SpaceBetween, SpaceAround, or spacedBy(space) with an
 * optional alignment of the whole group. Every arrangement name of the code is an interface this
 * class implements. Horizontal arrangements mirror in right-to-left layouts.
 */
public class ArrangementSpec implements io, jo, lo, VerticalArrangement, HorizontalArrangement, CenterArrangement, StartArrangement, ItemArrangement, GridArranger {
    /**
     * Kind codes; their order matches the names array that toString indexes by kind.
     */
    public static final int START = 0, END = 1, CENTER = 2, SPACE_EVENLY = 3, SPACE_BETWEEN = 4, SPACE_AROUND = 5,
            SPACED = 6, TOP = 7, BOTTOM = 8;

    public static final ArrangementSpec Start = new ArrangementSpec(START, 0f, null);
    public static final ArrangementSpec End = new ArrangementSpec(END, 0f, null);
    public static final ArrangementSpec Top = new ArrangementSpec(TOP, 0f, null);
    public static final ArrangementSpec Bottom = new ArrangementSpec(BOTTOM, 0f, null);
    public static final ArrangementSpec Center = new ArrangementSpec(CENTER, 0f, null);
    public static final ArrangementSpec SpaceEvenly = new ArrangementSpec(SPACE_EVENLY, 0f, null);
    public static final ArrangementSpec SpaceBetween = new ArrangementSpec(SPACE_BETWEEN, 0f, null);
    public static final ArrangementSpec SpaceAround = new ArrangementSpec(SPACE_AROUND, 0f, null);

    public final int kind;
    /** Gap between children in dp (spacedBy). */
    public final float space;
    /** For spacedBy: a BiasHorizontal/BiasVertical (or function (size, direction) -> offset) placing the group; null = start. */
    public final Object alignment;

    public ArrangementSpec(int kind, float space, Object alignment) {
        this.kind = kind;
        this.space = space;
        this.alignment = alignment;
    }

    /** Compose's Arrangement.spacedBy(space). */
    public static ArrangementSpec spacedBy(float space) {
        return new ArrangementSpec(SPACED, space, null);
    }

    /** Compose's Arrangement.spacedBy(space, alignment). */
    public static ArrangementSpec spacedBy(float space, Object alignment) {
        return new ArrangementSpec(SPACED, space, alignment);
    }

    /** The gap between children in dp. */
    public float getSpacing() {
        return space;
    }

    /** Positions along a horizontal axis. */
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        // On a horizontal axis, Top and Bottom pack to the start or the end and ignore the layout
        // direction.
        if (kind == TOP || kind == BOTTOM) {
            arrangeMain(density, totalSize, sizes, outPositions, kind == BOTTOM, LayoutDirection.Ltr, false);
            return;
        }
        if (kind == START && !rtl) {
            arrangeMain(density, totalSize, sizes, outPositions, rtl, layoutDirection, false);
        } else if (kind == END && !rtl) {
            arrangeMain(density, totalSize, sizes, outPositions, !rtl, layoutDirection, false);
        } else if (rtl) {
            int n = sizes.length;
            int[] reversedSizes = new int[n];
            for (int i = 0; i < n; i++) {
                reversedSizes[i] = sizes[n - 1 - i];
            }
            int[] reversedOut = new int[n];
            arrangeMain(density, totalSize, reversedSizes, reversedOut, kind == START, layoutDirection, false);
            for (int i = 0; i < n; i++) {
                outPositions[i] = reversedOut[n - 1 - i];
            }
        } else {
            // Other kinds in left-to-right need no reversal; toEnd only matters for the packing
            // kinds.
            arrangeMain(density, totalSize, sizes, outPositions, false, layoutDirection, false);
        }
    }

    /** Positions along a vertical axis. */
    public void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        // On a vertical axis End acts like Bottom, and there is no direction to mirror, so Ltr is
        // passed and the alignment goes through the vertical path.
        boolean toEnd = kind == BOTTOM || kind == END;
        arrangeMain(density, totalSize, sizes, outPositions, toEnd, LayoutDirection.Ltr, true);
    }

    private void arrangeMain(Density density, int totalSize, int[] sizes, int[] out, boolean toEnd, LayoutDirection dir,
            boolean vertical) {
        // consumed is the sum of all sizes. When it exceeds totalSize, the free space is negative,
        // the gaps computed below fall below zero and children overlap.
        int n = sizes.length;
        int consumed = 0;
        for (int s : sizes) {
            consumed += s;
        }
        switch (kind) {
            case CENTER: {
                // Positions are kept as floats and rounded per child. For example, total 100 with
                // sizes [10, 20] starts at 35, giving [35, 45].
                float current = (totalSize - consumed) / 2f;
                for (int i = 0; i < n; i++) {
                    out[i] = Math.round(current);
                    current += sizes[i];
                }
                return;
            }
            case SPACE_EVENLY: {
                // Free space is split into n + 1 equal gaps: total 100 with sizes [10, 20] gives a
                // gap of 23.33 and positions [23, 57].
                float gap = (totalSize - consumed) / (float) (n + 1);
                float current = gap;
                for (int i = 0; i < n; i++) {
                    out[i] = Math.round(current);
                    current += sizes[i] + gap;
                }
                return;
            }
            case SPACE_BETWEEN: {
                if (n == 0) {
                    return;
                }
                // A single child sits at 0. Sizes [10, 20] in 100 give a gap of 70, so the
                // positions are [0, 80].
                float gap = n > 1 ? (totalSize - consumed) / (float) (n - 1) : 0f;
                float current = 0f;
                for (int i = 0; i < n; i++) {
                    out[i] = Math.round(current);
                    current += sizes[i] + gap;
                }
                return;
            }
            case SPACE_AROUND: {
                // Half a gap goes at each end: sizes [10, 20] in 100 give a gap of 35 and
                // positions 17.5 and 62.5, rounded to [18, 63].
                float gap = n > 0 ? (totalSize - consumed) / (float) n : 0f;
                float current = gap / 2f;
                for (int i = 0; i < n; i++) {
                    out[i] = Math.round(current);
                    current += sizes[i] + gap;
                }
                return;
            }
            case SPACED: {
                // Without a density, space is only rounded.
                int gap = density != null ? density.dpToRoundedPx(space) : Math.round(space);
                int occupied = 0;
                int lastGap = 0;
                int[] local = new int[n];
                for (int i = 0; i < n; i++) {
                    // Each child is clamped to stay inside totalSize. In 50 with gap 8 and sizes
                    // [30, 30], the second child is cut to 12, placed at 38, and its gap becomes
                    // 0; in 100 the same children sit at [0, 38].
                    int size = Math.min(sizes[i], Math.max(0, totalSize - occupied));
                    local[i] = Math.min(occupied, totalSize - size);
                    lastGap = Math.min(gap, Math.max(0, totalSize - local[i] - size));
                    occupied = local[i] + size + lastGap;
                }
                // The last gap is dropped so that occupied is the size of the group itself, 68 in
                // the 100 example.
                occupied -= lastGap;
                int shift = 0;
                // The group is shifted only when there is room left; without an alignment it stays
                // at the start.
                if (alignment != null && occupied < totalSize) {
                    shift = alignGroup(occupied, totalSize, dir, vertical);
                }
                for (int i = 0; i < n; i++) {
                    out[i] = local[i] + shift;
                }
                return;
            }
            default: {
                // Packing kinds: with toEnd, positions start from totalSize minus the summed
                // sizes, otherwise from zero, with no gaps.
                if (toEnd) {
                    int current = totalSize - consumed;
                    for (int i = 0; i < n; i++) {
                        out[i] = current;
                        current += sizes[i];
                    }
                } else {
                    int current = 0;
                    for (int i = 0; i < n; i++) {
                        out[i] = current;
                        current += sizes[i];
                    }
                }
            }
        }
    }

    private int alignGroup(int size, int space, LayoutDirection dir, boolean vertical) {
        // Bias alignments go to AlignmentValues. Anything else is treated as a function of (free
        // space, direction), and a result that is not a Number gives no shift.
        if (alignment instanceof BiasAlignment || alignment instanceof n7 || alignment instanceof VerticalBias) {
            return vertical ? AlignmentValues.alignVertical(alignment, size, space)
                    : AlignmentValues.alignHorizontal(alignment, size, space, dir);
        }
        Object r = FnCalls.call(alignment, space - size, dir);
        return r instanceof Number ? ((Number) r).intValue() : 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArrangementSpec && ((ArrangementSpec) other).kind == kind
                && ((ArrangementSpec) other).space == space
                && java.util.Objects.equals(((ArrangementSpec) other).alignment, alignment);
    }

    @Override
    public int hashCode() {
        // alignment is left out of the hash; equal objects still hash alike because equals also
        // requires the same kind and space.
        return kind * 31 + Float.hashCode(space);
    }

    @Override
    public String toString() {
        String[] names = {"Start", "End", "Center", "SpaceEvenly", "SpaceBetween", "SpaceAround", "spacedBy", "Top", "Bottom"};
        return "Arrangement#" + names[kind] + (kind == SPACED ? "(" + space + ".dp, " + alignment + ")" : "");
    }
}
