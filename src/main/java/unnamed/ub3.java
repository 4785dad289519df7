/*
 * A base node with mutable mirrors of its character range, line range and source hash; a starts as
 * rw4.c, b starts null and d starts at zero.
 */
package unnamed;

/**
 * A markdown node as the render-model builder and the front-matter detector name it: every node
 * is one. a is its character range (rw4), b its line range (dn2), d the hash of its source; they
 * mirror Node.source, Node.range and Node.hash (kept equal by MarkdownModel.sync).
 */
public class ub3 extends BlockNode {
    public rw4 a = rw4.c;
    public dn2 b;
    public long d;

    public ub3() {
    }
}
