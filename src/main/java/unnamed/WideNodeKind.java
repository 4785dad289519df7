/*
 * Singleton node kind. Its constructor is private, so INSTANCE is the only one, and it passes the
 * name "Wide" to NodeKind.
 */
package unnamed;

/** A node kind of the graph families: the wide node (FieldSelector 4 sizes it). */
public final class WideNodeKind extends NodeKind {
    public static final WideNodeKind INSTANCE = new WideNodeKind();

    private WideNodeKind() {
        super("Wide");
    }
}
