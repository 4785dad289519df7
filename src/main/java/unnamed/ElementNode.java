/*
 * Holds either a parsed element header or one inline element of an inline paragraph.
 */
package unnamed;

/**
 * An element with an {#id .class key=value} header. Second role (uh1): a child of an
 * {@link InlineParagraph} holding an inline {@code element} (code, math, image, component, tag or
 * nested content) beside the paragraph's text runs.
 */
public class ElementNode extends wj0 {
    /**
     * Each node starts with its own header: null id, an empty immutable class list and an empty
     * insertion-ordered attribute map.
     */
    public ElementHeader header = new ElementHeader(null, java.util.Collections.emptyList(), new java.util.LinkedHashMap());
    /** The inline element this node stands for in an inline paragraph (null in the header role). */
    public Object element;

    public ElementNode() {
    }

    public ElementNode(Object element) {
        this.element = element;
    }
}
