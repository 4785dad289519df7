/*
 * Holds the nodes and source range of a parse with value equality; render hands the nodes and a
 * context to MathNodes to produce text.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A parse result. Multi-role; math role: the top-level math nodes of a LaTeX source and the span
 * they cover (MathListParser.parseDocument). Other parsers may add their own constructors.
 */
public class ParseResult {
    public final List<Node> nodes;
    public final SourceRange2 range;

    public ParseResult(List nodes, SourceRange2 range) {
        // A null list becomes an empty list, so nodes is never null and equals and hashCode can
        // use it directly; any other list goes through MathNodes.nodes.
        this.nodes = nodes == null ? Collections.emptyList() : MathNodes.nodes(nodes);
        this.range = range;
    }

    /** Plain-text rendering of the math. */
    public String render(RenderContext context) {
        return MathNodes.renderAll(nodes, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParseResult)) {
            return false;
        }
        ParseResult r = (ParseResult) other;
        // The range may be null on both sides; the type check is instanceof, so a subclass with
        // the same fields counts as equal.
        return nodes.equals(r.nodes) && java.util.Objects.equals(range, r.range);
    }

    @Override
    public int hashCode() {
        // The node list's hash times 31 plus the range's hash, with 0 for a null range, built from
        // the same fields equals compares.
        return nodes.hashCode() * 31 + (range == null ? 0 : range.hashCode());
    }

    @Override
    public String toString() {
        // getSimpleName makes a subclass print under its own name.
        return getClass().getSimpleName() + "(nodes=" + nodes + ", range=" + range + ")";
    }
}
