/*
 * A singleton node kind: its private constructor passes the label "Action" to NodeKind, so
 * INSTANCE is the only one.
 */
package unnamed;

/** A node kind of the PlantUML activity IR: an action (rounded box). */
public final class ActionNodeKind extends NodeKind {
    public static final ActionNodeKind INSTANCE = new ActionNodeKind();

    private ActionNodeKind() {
        super("Action");
    }
}
