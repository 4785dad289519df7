/*
 * Produces a fixed gauge layout: a 420 by 260 canvas at the origin holding four named boxes. The
 * title runs across the top, the value sits near the middle, and min and max occupy the bottom
 * corners. The boxes are put into an insertion-ordered map and wrapped with the shapes in a
 * LayoutResult. layout discards the previous result and sends the diagram through createGauge.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class GaugeLayoutFactory implements LayoutAlgorithm {
    public static LayoutResult createGauge(ShapeSource shapes, LayoutOptions options) {
        Bounds bounds = new Bounds(new Point2(0.0f, 0.0f), new Size3(420.0f, 260.0f));
        sj3[] entries = new sj3[4];
        // The title id comes from FormatUtils.nodeIdOf, while the other three ids are validated
        // and then built directly.
        NodeId titleId = FormatUtils.nodeIdOf("gauge:title", "gauge:title");
        entries[0] = new sj3(titleId,
                new Bounds(new Point2(20.0f, 20.0f), new Size3(380.0f, 24.0f)));
        NodeId.validate("gauge:value");
        // The value box is centred horizontally: 150 + 120/2 = 210, which is half of 420.
        entries[1] = new sj3(new NodeId("gauge:value"),
                new Bounds(new Point2(150.0f, 138.0f), new Size3(120.0f, 24.0f)));
        NodeId.validate("gauge:min");
        entries[2] = new sj3(new NodeId("gauge:min"),
                new Bounds(new Point2(20.0f, 220.0f), new Size3(80.0f, 18.0f)));
        NodeId.validate("gauge:max");
        entries[3] = new sj3(new NodeId("gauge:max"),
                new Bounds(new Point2(320.0f, 220.0f), new Size3(80.0f, 18.0f)));
        // The LinkedHashMap keeps the order title, value, min, max, and its capacity is sized by
        // mapCapacity for four entries.
        LinkedHashMap map = new LinkedHashMap<>(MapUtil.mapCapacity(4));
        MapUtil.putAll(map, entries);
        return new LayoutResult(shapes, map, v71.a, ConstantLists.INSTANCE,
                bounds, 0L, null, 96);
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 diagram, LayoutOptions options) {
        // A diagram that is not a ShapeSource makes this cast throw ClassCastException.
        return createGauge((ShapeSource) diagram, options);
    }
}
