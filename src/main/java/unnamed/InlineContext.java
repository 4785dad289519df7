/*
 * Single-method callback; the caller supplies the target node that receives the parsed inline
 * nodes.
 */
package unnamed;

/** Parses inline markdown text into inline nodes appended to a target node (HtmlRenderer). */
public interface InlineContext {
    void render(String text, ParentNode target);
}
