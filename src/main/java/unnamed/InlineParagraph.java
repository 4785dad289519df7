/*
 * Paragraph content whose children are stored as the RichText spans; getChildren returns that same
 * list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A paragraph's inline content as UtilityHelpers.appendAnnotatedNodes reads it (rich text whose
 * spans are its children): its children in order, each a {@link TextRun} (text with the style tags
 * that apply) or an {@link ElementNode} (an inline element: code, math, image, component, tag or
 * nested content).
 */
public class InlineParagraph extends RichText {
    public InlineParagraph(NodeId id, List<?> children) {
        // A null list becomes an empty one, and any other list is wrapped read-only. Nothing can
        // change the children through the paragraph, but later changes to the list passed in still
        // show.
        super(id, children == null ? Collections.emptyList() : Collections.unmodifiableList(children));
    }

    public InlineParagraph(List<?> children) {
        this(null, children);
    }

    public List<Object> getChildren() {
        return spans;
    }

    @Override
    public String toString() {
        return "InlineParagraph(children=" + spans + ")";
    }
}
