package unnamed;

/** A laid-out image: the image's box (centred) and the caption's box (or null). */
public class ImageLayout extends LayoutItem {
    public final ImageBlock image;
    public final BoxRect imageBounds;
    public final BoxRect captionBounds;

    public ImageLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, ImageBlock image, BoxRect imageBounds, BoxRect captionBounds) {
        super(id, bounds, contentBounds);
        this.image = image;
        this.imageBounds = imageBounds;
        this.captionBounds = captionBounds;
    }
}
