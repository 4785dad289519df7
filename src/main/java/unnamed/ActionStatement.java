/*
 * Holds the parsed label of one activity action and carries no other data or behaviour.
 */
package unnamed;

/** An activity action (":label;"). */
public final class ActionStatement implements Statement {
    public final TextLabel label;

    public ActionStatement(TextLabel label) {
        this.label = label;
    }
}
