/*
 * A singleton: the private constructor keeps INSTANCE, labelled "Decision", the only one.
 */
package unnamed;

/** A node kind of the PlantUML activity IR: a decision diamond (if/while/repeat). */
public final class DecisionNodeKind extends NodeKind {
    public static final DecisionNodeKind INSTANCE = new DecisionNodeKind();

    private DecisionNodeKind() {
        super("Decision");
    }
}
