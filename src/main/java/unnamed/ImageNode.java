/*
 * Carries a parsed image's fields, all public and mutable, for the parser to fill in after
 * construction.
 */
package unnamed;

/** An image; the children are the alt text. url and source hold the same destination; width/height come from the "=WxH" size suffix; attributes from a trailing {...} list. */
public class ImageNode extends pv1 {
    public String url = "";
    public String source = "";
    public String title;
    public String altText;
    public Integer width;
    public Integer height;
    /**
     * Insertion-ordered, so attributes come back in the order they were written.
     */
    public java.util.Map attributes = new java.util.LinkedHashMap();

    public ImageNode() {
    }

    public ImageNode(String url, String title) {
        this.url = url;
        this.source = url;
        this.title = title;
    }
}
