/*
 * Singleton node kind named "Start"; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** A node kind of the PlantUML activity IR: the start node (filled circle). */
public final class StartNodeKind extends NodeKind {
    public static final StartNodeKind INSTANCE = new StartNodeKind();

    private StartNodeKind() {
        super("Start");
    }
}
