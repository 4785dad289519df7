/*
 * Pairs a text field's selection state with its field node, so gesture handling can reach both.
 */
package unnamed;

/**
 * A text field's pointer-input owner as ChainedSuspendTask label 5 sees it (Compose's text field
 * decorator node): {@link #table} its selection state, {@link #node} the field node that takes
 * focus when a gesture asks for it (see {@link FocusRequestAction}).
 */
public class ChannelPlan {
    public final TextFieldSelectionState table;
    public final TextFieldNode node;

    public ChannelPlan(TextFieldSelectionState table, TextFieldNode node) {
        this.table = table;
        this.node = node;
    }
}
