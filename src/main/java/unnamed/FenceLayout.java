/*
 * Holds the result of laying out one fenced block. The base layout item keeps its id and both
 * boxes; this class adds the source block, what it shows and its measured size.
 */
package unnamed;

/** A laid-out fenced block (code, math, diagram): its content and the size it needs (a code fence may be wider than its box: then it scrolls). */
public class FenceLayout extends LayoutItem {
    public final MarkdownBlock block;
    public final FenceContent content;
    public final FenceSize size;

    public FenceLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, MarkdownBlock block, FenceContent content, FenceSize size) {
        super(id, bounds, contentBounds);
        this.block = block;
        this.content = content;
        this.size = size;
    }
}
