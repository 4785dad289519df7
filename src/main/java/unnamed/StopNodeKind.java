/*
 * Is a singleton node kind named "Stop". The private constructor keeps INSTANCE the only instance,
 * so kinds can be compared by identity.
 */
package unnamed;

/** A node kind of the PlantUML activity IR: the stop node (ringed circle). */
public final class StopNodeKind extends NodeKind {
    public static final StopNodeKind INSTANCE = new StopNodeKind();

    private StopNodeKind() {
        super("Stop");
    }
}
