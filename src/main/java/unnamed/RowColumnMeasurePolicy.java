/*
 * Measures and places the children of a Row or a Column through one code path; isRow swaps the
 * main and cross axes in every helper. measure runs in three passes. First, unweighted children
 * get the main-axis room still left after earlier children and gaps. Then weighted children split
 * what remains in proportion to their weight. Finally, arrangement turns the main-axis sizes into
 * positions, and each child is aligned on the cross axis. The constructor fills in defaults, so
 * arrangement and crossAlignment are never null.
 */
package unnamed;

import java.util.List;

/**
 * The measure policy of a Row or Column (Compose's RowColumnMeasurePolicy). Children without
 * weight are measured first with the room left on the main axis; the rest of the room is shared
 * by weight; the main-axis arrangement places them, and each sits on the cross axis at its own
 * alignment or the parent's. Every row/column-policy name is an interface it implements.
 */
public final class RowColumnMeasurePolicy implements AnyLayoutPolicy {
    public final boolean isRow;
    /** Horizontal arrangement (Row) or vertical arrangement (Column): an ArrangementSpec. */
    public final ArrangementSpec arrangement;
    /** Vertical alignment (Row) or horizontal alignment (Column). */
    public final Object crossAlignment;

    public RowColumnMeasurePolicy(boolean isRow, Object arrangement, Object crossAlignment) {
        this.isRow = isRow;
        // Anything that is not an ArrangementSpec, null included, falls back to Start for a row or
        // Top for a column.
        this.arrangement = arrangement instanceof ArrangementSpec ? (ArrangementSpec) arrangement
                : (isRow ? ArrangementSpec.Start : ArrangementSpec.Top);
        this.crossAlignment = crossAlignment != null ? crossAlignment
                : (isRow ? AlignmentValues.Top : AlignmentValues.Start);
    }

    public static RowColumnMeasurePolicy row(Object horizontalArrangement, Object verticalAlignment) {
        return new RowColumnMeasurePolicy(true, horizontalArrangement, verticalAlignment);
    }

    public static RowColumnMeasurePolicy column(Object verticalArrangement, Object horizontalAlignment) {
        return new RowColumnMeasurePolicy(false, verticalArrangement, horizontalAlignment);
    }

    private int mainMin(long c) {
        return isRow ? Constraints.minWidth(c) : Constraints.minHeight(c);
    }

    private int mainMax(long c) {
        return isRow ? Constraints.maxWidth(c) : Constraints.maxHeight(c);
    }

    private int crossMin(long c) {
        return isRow ? Constraints.minHeight(c) : Constraints.minWidth(c);
    }

    private int crossMax(long c) {
        return isRow ? Constraints.maxHeight(c) : Constraints.maxWidth(c);
    }

    /**
     * Constraints.create takes the width bounds first, so for a column the main-axis pair goes
     * second.
     */
    private long make(int mainMinV, int mainMaxV, int crossMinV, int crossMaxV) {
        return isRow ? Constraints.create(mainMinV, mainMaxV, crossMinV, crossMaxV)
                : Constraints.create(crossMinV, crossMaxV, mainMinV, mainMaxV);
    }

    private int mainSize(Placeable p) {
        return isRow ? p.width : p.height;
    }

    private int crossSize(Placeable p) {
        return isRow ? p.height : p.width;
    }

    private static RowColumnParentData data(Measurable m) {
        Object d = m.getParentData();
        // A child without RowColumnParentData gets null here; it counts as unweighted and takes
        // the parent's alignment.
        return d instanceof RowColumnParentData ? (RowColumnParentData) d : null;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        int n = measurables.size();
        Placeable[] placeables = new Placeable[n];
        int mainMaxV = mainMax(constraints);
        int crossMaxV = crossMax(constraints);
        // The arrangement's spacing in dp, rounded to whole pixels, is reserved between neighbours
        // when room is budgeted.
        int gap = scope.dpToRoundedPx(arrangement.getSpacing());
        float totalWeight = 0f;
        int weightedCount = 0;
        long fixedSpace = 0;
        int crossSpace = 0;
        for (int i = 0; i < n; i++) {
            Measurable m = (Measurable) measurables.get(i);
            RowColumnParentData d = data(m);
            // A weight of 0 or below counts as no weight, so that child is measured in this first
            // pass.
            if (d != null && d.weight > 0f) {
                totalWeight += d.weight;
                weightedCount++;
                continue;
            }
            // Room for child i is the maximum minus what earlier unweighted children took, minus i
            // gaps. Example: max 300, two 100 px children before it and gap 8 leave 300 - 200 - 16
            // = 84. Skipped weighted children still add to i's gaps.
            long remaining = mainMaxV == Constraints.Infinity ? Constraints.Infinity
                    : Math.max(0, mainMaxV - fixedSpace - (long) gap * i);
            // A main-axis minimum of 0 lets the child be as small as it likes; the cross axis
            // keeps only the parent's maximum.
            Placeable p = m.measure(make(0, (int) Math.min(remaining, Constraints.Infinity), 0, crossMaxV));
            placeables[i] = p;
            fixedSpace += mainSize(p);
            crossSpace = Math.max(crossSpace, crossSize(p));
        }
        // n children have n - 1 gaps; with no children the max with 0 gives no gap at all, rather
        // than a negative one.
        long gaps = (long) gap * Math.max(0, n - 1);
        int weightedSpace = 0;
        if (weightedCount > 0) {
            // With an unbounded main axis, the weighted share comes from the minimum instead, so
            // weighted children fill only what the parent requires.
            int target = mainMaxV != Constraints.Infinity ? mainMaxV : mainMin(constraints);
            long remaining = Math.max(0, target - fixedSpace - gaps);
            // Example: 100 px left over weights 1 and 3 gives 25 per weight, so the children get
            // 25 and 75.
            float perWeight = totalWeight > 0 ? remaining / totalWeight : 0f;
            long left = remaining;
            for (int i = 0; i < n; i++) {
                if (placeables[i] != null) {
                    continue;
                }
                Measurable m = (Measurable) measurables.get(i);
                RowColumnParentData d = data(m);
                // d is non-null here, since only weighted children were left unmeasured. left caps
                // rounding overshoot: 5 px over two weights of 1 rounds each 2.5 to 3, so the
                // first child gets 3 and the second is capped at the 2 left.
                int size = (int) Math.max(0, Math.min(left, Math.round(perWeight * d.weight)));
                left -= size;
                // fill makes the share a minimum as well as a maximum; without fill the child may
                // come out smaller than its share.
                Placeable p = m.measure(make(d.fill ? size : 0, size, 0, crossMaxV));
                placeables[i] = p;
                weightedSpace += mainSize(p);
                crossSpace = Math.max(crossSpace, crossSize(p));
            }
        }
        long used = fixedSpace + weightedSpace + gaps;
        int mainTotal;
        // With weights and a bounded main axis, the policy takes the full maximum; otherwise it
        // takes the children's total, clamped to the maximum and raised to the minimum.
        if (weightedCount > 0 && mainMaxV != Constraints.Infinity) {
            mainTotal = mainMaxV;
        } else {
            // Example: min 0 and max 300 with 180 used gives 180; with 400 used it gives 300.
            mainTotal = (int) Math.max(mainMin(constraints), Math.min(used, mainMaxV));
        }
        // The cross size is the largest child on that axis, at least the minimum and, when
        // bounded, at most the maximum.
        int crossTotal = Math.max(crossSpace, crossMin(constraints));
        if (crossMaxV != Constraints.Infinity) {
            crossTotal = Math.min(crossTotal, crossMaxV);
        }
        int[] sizes = new int[n];
        for (int i = 0; i < n; i++) {
            sizes[i] = mainSize(placeables[i]);
        }
        int[] positions = new int[n];
        LayoutDirection dir = scope.getLayoutDirection();
        // Only the row call passes the layout direction, since only the horizontal axis depends on
        // reading direction.
        if (isRow) {
            arrangement.arrange(scope, mainTotal, sizes, dir, positions);
        } else {
            arrangement.arrange(scope, mainTotal, sizes, positions);
        }
        final int width = isRow ? mainTotal : crossTotal;
        final int height = isRow ? crossTotal : mainTotal;
        final int cross = crossTotal;
        // Placement runs later, inside this lambda, reading the placeables, positions and cross
        // size captured from this call.
        return scope.layout(width, height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) placement -> {
            for (int i = 0; i < n; i++) {
                Placeable p = placeables[i];
                RowColumnParentData d = data((Measurable) measurables.get(i));
                // A child's own crossAxisAlignment wins over the parent's crossAlignment.
                Object align = d != null && d.crossAxisAlignment != null ? d.crossAxisAlignment : crossAlignment;
                if (isRow) {
                    int y = AlignmentValues.alignVertical(align, p.height, cross);
                    placement.place(p, positions[i], y);
                } else {
                    int x = AlignmentValues.alignHorizontal(align, p.width, cross, dir);
                    placement.place(p, x, positions[i]);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RowColumnMeasurePolicy && ((RowColumnMeasurePolicy) other).isRow == isRow
                && ((RowColumnMeasurePolicy) other).arrangement.equals(arrangement)
                && ((RowColumnMeasurePolicy) other).crossAlignment.equals(crossAlignment);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal policies hash alike.
        return (Boolean.hashCode(isRow) * 31 + arrangement.hashCode()) * 31 + crossAlignment.hashCode();
    }

    @Override
    public String toString() {
        return (isRow ? "RowMeasurePolicy(" : "ColumnMeasurePolicy(") + arrangement + ", " + crossAlignment + ")";
    }
}
