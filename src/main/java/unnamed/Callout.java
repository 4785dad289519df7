/*
 * Block node for a callout: the id goes to BlockBase, while kind, title and the list of child
 * blocks are stored as passed in.
 */
package unnamed;

import java.util.List;

/** An admonition / callout (NOTE, TIP, WARNING ...) with a header line and child blocks. */
public class Callout extends BlockBase {
    public final String kind;
    public final String title;
    public final List children;

    public Callout(NodeId id, String kind, String title, List children) {
        super(id);
        this.kind = kind;
        this.title = title;
        this.children = children;
    }
}
