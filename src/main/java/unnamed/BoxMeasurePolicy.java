/*
 * Measures in up to two passes. The first measures every child that does not match the parent and
 * grows the box from the incoming minimums to the largest of them. The second runs only if some
 * child matches the parent and measures those children at exactly that box size. Placement runs
 * later in the layout lambda over the placeables from both passes and aligns each child in the
 * box. Equality by alignment and flag lets equal policies be treated as the same.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The measure policy of a Box (Compose's BoxMeasurePolicy): children are measured with the box's
 * constraints (minimums dropped unless {@code propagateMinConstraints}), the box is as big as the
 * largest, children that match the parent's size are measured at that size, and each child sits
 * at its own alignment or the box's. Every box-policy name is an interface it implements.
 */
public class BoxMeasurePolicy implements AnyLayoutPolicy {
    public final Object alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        // A null alignment becomes TopStart, so equals and hashCode never meet null.
        this.alignment = alignment != null ? alignment : AlignmentValues.TopStart;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        int minW = Constraints.minWidth(constraints), minH = Constraints.minHeight(constraints);
        if (measurables.isEmpty()) {
            // With no children the box takes the minimum size and places nothing.
            return scope.layout(minW, minH, null, (kotlin.jvm.functions.Function1<Object, Object>) p -> kotlin.Unit.INSTANCE);
        }
        // Zero minimums let a child be smaller than the box: constraints 100..200 wide give the
        // child 0..200.
        long content = propagateMinConstraints ? constraints
                : Constraints.create(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
        int n = measurables.size();
        Placeable[] placeables = new Placeable[n];
        boolean anyMatch = false;
        // Starting at the minimums keeps the box at least that large even when every child is
        // smaller.
        int boxW = minW, boxH = minH;
        for (int i = 0; i < n; i++) {
            Measurable m = (Measurable) measurables.get(i);
            if (matchesParent(m)) {
                anyMatch = true;
                // Its slot stays null until the second pass, so such children never affect the box
                // size.
                continue;
            }
            Placeable p = m.measure(content);
            placeables[i] = p;
            boxW = Math.max(boxW, p.width);
            boxH = Math.max(boxH, p.height);
        }
        if (anyMatch) {
            // An infinite dimension gets a minimum of 0 instead: a box of 120 × Infinity gives
            // constraints 120..120 wide and 0..Infinity high.
            int w = boxW != Constraints.Infinity ? boxW : 0, h = boxH != Constraints.Infinity ? boxH : 0;
            long matchConstraints = Constraints.create(w, boxW, h, boxH);
            for (int i = 0; i < n; i++) {
                if (placeables[i] == null) {
                    placeables[i] = ((Measurable) measurables.get(i)).measure(matchConstraints);
                }
            }
        }
        final int width = boxW, height = boxH;
        // Read during measure, so placement aligns for the direction in effect at this measure.
        final LayoutDirection dir = scope.getLayoutDirection();
        return scope.layout(width, height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) placement -> {
            for (int i = 0; i < n; i++) {
                Placeable p = placeables[i];
                Object childAlign = childAlignment((Measurable) measurables.get(i));
                // A child's own alignment takes precedence over the box's; align2D turns it into
                // the packed offset of a child that size inside the box.
                long offset = AlignmentValues.align2D(childAlign != null ? childAlign : alignment,
                        IntSizes.pack(p.width, p.height), IntSizes.pack(width, height), dir);
                placement.place(p, IntOffsets.x(offset), IntOffsets.y(offset));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    private static boolean matchesParent(Measurable m) {
        Object data = m.getParentData();
        // Only BoxChildData can ask for the parent's size; any other parent data never does.
        return data instanceof BoxChildData && ((BoxChildData) data).matchParentSize;
    }

    private static Object childAlignment(Measurable m) {
        Object data = m.getParentData();
        // Parent data that is a NodeModifier gives its owner as the alignment; otherwise
        // BoxChildData gives its alignment, and anything else gives null.
        if (data instanceof NodeModifier) {
            return ((NodeModifier) data).owner;
        }
        return data instanceof BoxChildData ? ((BoxChildData) data).alignment : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxMeasurePolicy && ((BoxMeasurePolicy) other).alignment.equals(alignment)
                && ((BoxMeasurePolicy) other).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + Boolean.hashCode(propagateMinConstraints);
    }

    @Override
    public String toString() {
        return "BoxMeasurePolicy(alignment=" + alignment + ", propagateMinConstraints=" + propagateMinConstraints + ")";
    }
}
