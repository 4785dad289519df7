/*
 * Serves as a common base node for markdown, LaTeX math and Salt wireframe trees, each role using
 * its own fields and constructors. The math role funnels every alias method through four
 * overridable methods. The aliases are final so they cannot drift apart. Rendering walks
 * children() recursively and concatenates the results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Root of the document trees. Multi-role (one name, several trees):
 * <ul>
 * <li>Markdown: every markdown node (blocks and inlines) descends from it through DocNode,
 * BlockNode and Block. Fields range (source lines), source (character positions), flag and
 * hash belong to this role.</li>
 * <li>LaTeX math: math nodes (MathNode and its subclasses, NewEnvironment) are immutable values;
 * they answer getSourceRange()/withSourceRange(...) and children()/withChildren(...). The other
 * names of the same operations (range/withRange, span/withSpan, getSpan/copyWithSpan,
 * getChildren) are defined here on top of those two pairs, so a subclass overrides only
 * getSourceRange, withSourceRange, children and withChildren.</li>
 * <li>Diagram roles (the diagram IR node) may add their own constructors and fields.</li>
 * </ul>
 */
public class Node implements Element {
    /** Markdown: the source lines of the node, [start, end). */
    public LineRange range;
    /** Markdown: character positions of the node in the source. */
    public SourceRange source;
    /** Markdown: free flag word kept across re-parses (see MarkdownParser.mergeNodes). */
    public int flag;
    /** Markdown: FNV-1a hash of the block's source text (set when the block is closed). */
    public long hash;

    /**
     * The no-argument form used by the markdown and math roles leaves every field at its default.
     */
    public Node() {
    }

    // ---- Salt (wireframe) role, added by diagram2 -----------------------------------------
    /** Salt: the element's text (a container's "Kind: title", a cell's text, "Separator:--" ...). */
    public TextLabel label;
    /** Salt: the child elements (table rows, row cells, container content). */
    public List children = Collections.emptyList();

    /** Salt: a leaf element. */
    public Node(TextLabel label) {
        this.label = label;
    }

    /** Salt: an element with children. */
    public Node(TextLabel label, List children) {
        this.label = label;
        // A null children list becomes the shared empty list, so Salt code can iterate without
        // null checks.
        this.children = children != null ? children : Collections.emptyList();
    }

    /** Salt: the label. */
    @Override
    public Decoration getElement() {
        return this.label;
    }

    public void setRange(LineRange range) {
        this.range = range;
    }

    public void setSource(SourceRange source) {
        this.source = source;
    }

    // ---- math role -------------------------------------------------------------------------

    /** The node's children (none by default). */
    public List<Node> children() {
        // This is the math-role child list; it is separate from the Salt field children, which
        // this method never reads.
        return Collections.emptyList();
    }

    public List getChildren() {
        // Goes through children(), so a Salt node's field children is not returned here.
        return children();
    }

    /** The same node with other children; nodes without children return themselves. */
    public Node withChildren(ArrayList children) {
        // The argument is ignored, and the same instance comes back.
        return this;
    }

    /** Span of the node in the math source, or null when it has none. */
    public SourceRange2 getSourceRange() {
        return null;
    }

    /** The same node with another source span; nodes without a span return themselves. */
    public Node withSourceRange(SourceRange2 range) {
        return this;
    }

    public final SourceRange2 range() {
        return getSourceRange();
    }

    public final SourceRange2 getSpan() {
        return getSourceRange();
    }

    public final SourceRange8 span() {
        // A null span stays null; otherwise the same start and end are copied into a SourceRange8.
        SourceRange2 r = getSourceRange();
        return r == null ? null : new SourceRange8(r.start, r.end);
    }

    public final Node withRange(SourceRange2 range) {
        return withSourceRange(range);
    }

    public final Node copyWithSpan(SourceRange2 range) {
        return withSourceRange(range);
    }

    public final Node withSpan(SourceRange8 span) {
        // This is the reverse of span(): null passes through, and otherwise start and end are
        // copied into a SourceRange2.
        return withSourceRange(span == null ? null : new SourceRange2(span.start, span.end));
    }

    /** Plain-text rendering of the node: its children's renderings, in order. */
    public String render(RenderContext context) {
        StringBuilder sb = new StringBuilder();
        // Children are rendered in list order, and null entries are skipped; a node with no
        // children renders as the empty string.
        for (Node child : children()) {
            if (child != null) {
                sb.append(child.render(context));
            }
        }
        return sb.toString();
    }
}
