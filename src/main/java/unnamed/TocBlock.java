/*
 * A mutable model of a table-of-contents block. It starts with defaults that cover heading levels
 * 1 through 6 in ascending order, excluding nothing, and entries starts out empty.
 */
package unnamed;

/** A [TOC] marker: a table of contents of the headings whose level is in minDepth..maxDepth, in order "asc" or "desc", leaving out the ids in excludes. */
public class TocBlock extends rf5 {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    public NodeId id;
    /** TocEntry each. */
    public java.util.List entries = new java.util.ArrayList();
    public int minDepth = 1;
    public int maxDepth = 6;
    public java.util.List excludes = java.util.Collections.emptyList();
    public String order = "asc";

    public TocBlock() {
    }
}
