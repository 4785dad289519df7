/*
 * A link node holding its url, empty by default, and an optional title.
 */
package unnamed;

/** A link; the children are the link text. */
public class LinkNode extends jn2 {
    public String url = "";
    public String title;

    public LinkNode() {
    }

    public LinkNode(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
