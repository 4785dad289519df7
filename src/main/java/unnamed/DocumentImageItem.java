/*
 * Places an image on a line; its width and height are always read from its box, so the reported
 * size follows the box.
 */
package unnamed;

/** An image on a rendered line (ComposeUtilKt.SeriesLegend): its node (key), the image model to load, and its box. */
public final class DocumentImageItem implements LineItem {
    public final NodeId node;
    public final Object image;
    public final ItemBox box;

    public DocumentImageItem(NodeId node, Object image, ItemBox box) {
        this.node = node;
        this.image = image;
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
