/*
 * Lays out a value tree in two passes. measure walks the tree to fix each box's width and each
 * depth column's width, and layout turns the column widths into column x positions. place then
 * walks the tree again depth-first, stacking leaves downward along a shared running y and centring
 * each parent on its children. Both passes build paths the same way, so place can look up by path
 * the widths that measure wrote.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out a structure (JSON/YAML) IR as a tree growing to the right: one box per value, id
 * "struct_" + its path ("root", "root.0", "root.0.2" ...; children by position), label "key: value"
 * ("key: {n}" for a mapping of n entries, "key: [n]" for a list), boxes of one depth in one column,
 * a parent centred on its children, and one edge route parent -> child (right side to left side).
 */
public class StructLayoutEngine implements LayoutAlgorithm {
    /**
     * Every box is one row high, so leaves sit ROW_HEIGHT + ROW_GAP = 36 apart vertically.
     */
    public static final float ROW_HEIGHT = 28f;
    public static final float ROW_GAP = 8f;
    public static final float COLUMN_GAP = 36f;
    public static final float MARGIN = 16f;
    /**
     * A box's width is its label width plus 24, clamped to 72..320. For example, a label 30 wide
     * gives 72 and a label 400 wide gives 320.
     */
    public static final float MIN_WIDTH = 72f;
    public static final float MAX_WIDTH = 320f;
    public static final FontSpec FONT = new FontSpec("monospace", 12.0f, 12);
    /**
     * Only the root box uses this bolder copy of FONT; every other box uses FONT.
     */
    public static final FontSpec BOLD_FONT = FontSpec.copy(FONT, null, 0.0f, 600, false, 11);

    public final ComponentFactory host;

    public StructLayoutEngine(DiagramHost host) {
        // A host that is already a ComponentFactory is used as it is. Any other host is wrapped so
        // that its create does the measuring. A null host falls back to
        // DiagramTextMeasurer.INSTANCE.
        this.host = host instanceof ComponentFactory ? (ComponentFactory) host
                : host != null ? (text, f, w) -> host.create(text, f, w) : DiagramTextMeasurer.INSTANCE;
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        StructIR struct = (StructIR) ir;
        Map<String, Float> widths = new LinkedHashMap<>();
        List<Float> columnWidths = new ArrayList<>();
        // measure must run before the column positions and place, because both read the widths and
        // column widths it fills.
        measure(struct.root, "root", 0, true, widths, columnWidths);
        List<Float> columnX = new ArrayList<>();
        float x = MARGIN;
        // Each column starts where the previous one ended plus COLUMN_GAP. For example, column
        // widths 100 and 80 give x = 16 and x = 152.
        for (Float w : columnWidths) {
            columnX.add(x);
            x += w + COLUMN_GAP;
        }
        Map boxes = new LinkedHashMap();
        List routes = new ArrayList();
        // A one-element array, so the recursive place calls all share and advance one running y.
        float[] nextY = {MARGIN};
        place(struct.root, "root", 0, widths, columnX, boxes, routes, nextY);
        Bounds all = PlantUmlPipelines.boundsOf(boxes.values(), MARGIN);
        return new LayoutResult(ir, boxes, routes, new LinkedHashMap(), all, 0L, null);
    }

    /** The label a value's box shows. */
    public static String labelOf(Keyed value) {
        String key = value.getKey();
        // A null key gives a bare label with no "key: " prefix.
        String prefix = key != null ? key + ": " : "";
        if (value instanceof ListValue) {
            return prefix + "[" + ((ListValue) value).items.size() + "]";
        }
        if (value instanceof MapValue) {
            return prefix + "{" + ((MapValue) value).entries.size() + "}";
        }
        // Anything that is not a list or a mapping is cast to ScalarValue, so any other Keyed type
        // throws ClassCastException.
        return MapUtils.formatScalar(prefix, ((ScalarValue) value).value);
    }

    /** The children of a value (a mapping's entries, a list's items, none for a scalar). */
    public static List childrenOf(Keyed value) {
        if (value instanceof ListValue) {
            return ((ListValue) value).items;
        }
        if (value instanceof MapValue) {
            return ((MapValue) value).entries;
        }
        return java.util.Collections.emptyList();
    }

    private void measure(Keyed value, String path, int depth, boolean root, Map<String, Float> widths, List<Float> columnWidths) {
        TextSize t = this.host.create(labelOf(value), root ? BOLD_FONT : FONT, (Float) null);
        // The 24 of padding is added before the clamp to MIN_WIDTH..MAX_WIDTH.
        float w = Math.max(MIN_WIDTH, Math.min(MAX_WIDTH, t.width + 24f));
        widths.put(path, w);
        // Grows the list so that index depth exists. A depth is reached only after its parent's
        // depth has been set, so each call adds at most one entry.
        while (columnWidths.size() <= depth) {
            columnWidths.add(0f);
        }
        // A column is as wide as its widest box, so all boxes of one depth share a left edge and
        // the next column clears them.
        columnWidths.set(depth, Math.max(columnWidths.get(depth), w));
        List children = childrenOf(value);
        for (int i = 0; i < children.size(); i++) {
            measure((Keyed) children.get(i), path + "." + i, depth + 1, false, widths, columnWidths);
        }
    }

    /** Places the subtree; returns the box of value. */
    private Bounds place(Keyed value, String path, int depth, Map<String, Float> widths, List<Float> columnX, Map boxes, List routes,
            float[] nextY) {
        List children = childrenOf(value);
        float w = widths.get(path);
        float x = columnX.get(depth);
        Bounds box;
        // A leaf takes the current running y, then pushes it down by one row plus the gap.
        if (children.isEmpty()) {
            box = new Bounds(new Point2(x, nextY[0]), new Size3(w, ROW_HEIGHT));
            nextY[0] += ROW_HEIGHT + ROW_GAP;
        } else {
            List<Bounds> childBoxes = new ArrayList<>();
            for (int i = 0; i < children.size(); i++) {
                // Children are placed first, so the parent's y can follow from their span and
                // leaves appear top to bottom in source order.
                childBoxes.add(place((Keyed) children.get(i), path + "." + i, depth + 1, widths, columnX, boxes, routes, nextY));
            }
            float top = childBoxes.get(0).top();
            float bottom = childBoxes.get(childBoxes.size() - 1).bottom();
            // Centres the parent on the span from the first child's top to the last child's
            // bottom. For example, children at 16 and 52 span 16..80, so the parent's y is 48 - 14
            // = 34.
            float y = (top + bottom) / 2f - ROW_HEIGHT / 2f;
            box = new Bounds(new Point2(x, y), new Size3(w, ROW_HEIGHT));
            for (int i = 0; i < childBoxes.size(); i++) {
                Bounds c = childBoxes.get(i);
                Point2 from = new Point2(box.right(), box.centerY());
                Point2 to = new Point2(c.left(), c.centerY());
                // Each route leaves the parent's right middle, runs horizontally to the x halfway
                // between the columns, then vertically to the child's row, then into the child's
                // left middle.
                float midX = (from.x + to.x) / 2f;
                List pts = new ArrayList();
                pts.add(from);
                pts.add(new Point2(midX, from.y));
                pts.add(new Point2(midX, to.y));
                pts.add(to);
                routes.add(new EdgeRoute("struct_" + path, "struct_" + path + "." + i, pts, CurveKind.Orthogonal));
            }
        }
        // Children are put into boxes before their parent, so the map ends up in post-order.
        boxes.put(new NodeId("struct_" + path), box);
        return box;
    }
}
