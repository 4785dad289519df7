/*
 * width and height are boxed Integers, so null can mean no size hint; id goes to BlockBase.
 */
package unnamed;

/** A block image: source URL, alt text, optional caption and optional size hints in px. */
public class ImageBlock extends BlockBase {
    public final String url;
    public final String alt;
    public final String caption;
    public final Integer width;
    public final Integer height;

    public ImageBlock(NodeId id, String url, String alt, String caption, Integer width, Integer height) {
        super(id);
        this.url = url;
        this.alt = alt;
        this.caption = caption;
        this.width = width;
        this.height = height;
    }
}
