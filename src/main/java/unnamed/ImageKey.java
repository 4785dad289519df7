package unnamed;

/** A key an image is looked up by (LayoutRenderer.findOptional hands it to its finder). */
public interface ImageKey {
}
