/*
 * Immutable line item whose size comes from its box. getWidth and getHeight read the box on each
 * call, so line layout measures the widget through the LineItem interface.
 */
package unnamed;

/**
 * An inline widget on a rendered line (ComposeUtilKt.SeriesLegend): its node (key), the id its
 * content is found under in the document's widget contents, and its box.
 */
public final class WidgetItem implements LineItem {
    public final NodeId node;
    public final long widgetId;
    public final ItemBox box;

    public WidgetItem(NodeId node, long widgetId, ItemBox box) {
        this.node = node;
        this.widgetId = widgetId;
        this.box = box;
    }

    @Override
    public float getWidth() {
        return box.width;
    }

    @Override
    public float getHeight() {
        return box.height;
    }
}
