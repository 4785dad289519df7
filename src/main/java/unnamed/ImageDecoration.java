/*
 * Stores one path under four field names, all set to the same string, so every reader gets the
 * same value; labelText returns it too.
 */
package unnamed;

/** A label that is an image reference: its path (also text). */
public final class ImageDecoration implements Decoration, LabelSource {
    public final String path;
    public final String text;
    /** The image path under the name the grouped layout's edge drawer reads (diag3). */
    public final String source;
    /** The text under the name TimelineRenderer.getLabel reads (s7). */
    public final String bodyText;

    public ImageDecoration(String path) {
        this.path = path;
        this.text = path;
        this.source = path;
        this.bodyText = path;
    }

    /** The label's source text: the image path. (app) */
    @Override
    public String labelText() {
        return text;
    }
}
