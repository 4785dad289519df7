/*
 * Base HTML node; content starts as an empty string rather than null.
 */
package unnamed;

/** A raw HTML block. */
public class HtmlBlockNode extends ws1 {
    public String content = "";

    public HtmlBlockNode() {
    }
}
