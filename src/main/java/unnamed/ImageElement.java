/*
 * Pairs an image's caption label with its path text; getElement returns the label, so the caption
 * is what callers of Element see.
 */
package unnamed;

/** A Salt image placeholder: its caption ("Image: file.png") and the image path as written. */
public final class ImageElement implements Element {
    public final TextLabel label;
    public final String path;

    public ImageElement(TextLabel label, String path) {
        this.label = label;
        this.path = path;
    }

    @Override
    public Decoration getElement() {
        return this.label;
    }
}
