/*
 * Contract for HTML pieces that expose their text through getTextContent.
 */
package unnamed;

/** An HTML piece of a document (entity reference, raw tag) whose text the selectors read. */
public interface HtmlElement {
    String getTextContent();
}
