package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A paragraph's inline content as UtilityHelpers.appendAnnotatedNodes reads it: its children in
 * order, each a {@link TextRun} (text with the style tags that apply) or an {@link ElementNode}
 * (an inline element: code, math, image, component, tag or nested content).
 */
public final class InlineParagraph {
    public final List<Object> children;

    public InlineParagraph(List<?> children) {
        this.children = children == null ? Collections.emptyList() : Collections.unmodifiableList(children);
    }

    public List<Object> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return "InlineParagraph(children=" + children + ")";
    }
}
