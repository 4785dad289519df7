/*
 * Lays out a document's image and widget children at the pixel boxes given by its lines. measure
 * collects the boxes in line order, measures each child at a fixed size, and places it at the
 * box's rounded origin.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures and places the children of ComposeUtilKt.SeriesLegend: one child per image or widget
 * item of the document's lines, in order, each at exactly its box (pixels). The layout is as large
 * as the items' extent, within the constraints.
 */
public final class DocumentMeasurePolicy implements MeasurePolicy {
    public final int kind;
    public final RenderedDocument document;

    public DocumentMeasurePolicy(int kind, RenderedDocument document) {
        this.kind = kind;
        this.document = document;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        List<ItemBox> boxes = new ArrayList<>();
        for (Object line : document.lines) {
            for (Object item : ((RenderedLine) line).items) {
                if (item instanceof DocumentImageItem) {
                    boxes.add(((DocumentImageItem) item).box);
                } else if (item instanceof WidgetItem) {
                    boxes.add(((WidgetItem) item).box);
                }
            }
        }
        // Children and boxes pair by index; anything past the shorter list is neither measured nor
        // placed.
        int count = Math.min(boxes.size(), measurables.size());
        List<Placeable> placeables = new ArrayList<>(count);
        float right = 0f, bottom = 0f;
        for (int i = 0; i < count; i++) {
            ItemBox box = boxes.get(i);
            // Sizes round to whole pixels and never go below 0. A box 20.6 wide at x 10.4 is
            // measured 21 wide and reaches right to 31.0.
            int w = Math.max(0, Math.round(box.width));
            int h = Math.max(0, Math.round(box.height));
            placeables.add(((Measurable) measurables.get(i)).measure(Constraints.fixed(w, h)));
            right = Math.max(right, box.x + box.width);
            bottom = Math.max(bottom, box.y + box.height);
        }
        // The extent is rounded and then clamped to the constraints, so items past a bounded
        // maximum are still placed but may fall outside the layout.
        int width = Constraints.constrainWidth(constraints, Math.round(right));
        int height = Constraints.constrainHeight(constraints, Math.round(bottom));
        return scope.layout(width, height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            for (int i = 0; i < placeables.size(); i++) {
                ItemBox box = boxes.get(i);
                s.place(placeables.get(i), Math.round(box.x), Math.round(box.y));
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
