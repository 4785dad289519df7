/*
 * Singleton node kind named Large; the private constructor allows no instance but INSTANCE.
 */
package unnamed;

/** A node kind of the graph families: the large node (FieldSelector 4 sizes it). */
public final class LargeNodeKind extends NodeKind {
    public static final LargeNodeKind INSTANCE = new LargeNodeKind();

    private LargeNodeKind() {
        super("Large");
    }
}
