/*
 * Adds a parent link and two line ranges to Node; setRange writes one range to Node and to both
 * fields at once.
 */
package unnamed;

/**
 * A markdown document node (the name the document passes use). parent is the container holding
 * the node; lineSpan and sourceRange are its source lines, read inclusively through
 * lineSpan.first/last. The parser keeps them equal to {@link Node#range} (see MarkdownModel.sync).
 */
public class DocNode extends Node {
    public ContainerNode parent;
    public LineRange lineSpan;
    public LineRange sourceRange;

    public DocNode() {
    }

    /**
     * setLineSpan and setSourceRange each change one field only, so the ranges differ until
     * setRange runs again.
     */
    public void setLineSpan(LineRange lineSpan) {
        this.lineSpan = lineSpan;
    }

    public void setSourceRange(LineRange sourceRange) {
        this.sourceRange = sourceRange;
    }

    @Override
    public void setRange(LineRange range) {
        super.setRange(range);
        this.lineSpan = range;
        this.sourceRange = range;
    }

    /** The container holding this node, or null at the root. */
    public final ContainerNode parentNode() {
        return parent;
    }
}
