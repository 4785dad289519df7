/*
 * A parsed activity if block. Both branch lists are stored as given, not copied, so later changes
 * to those lists show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An activity if block: the condition, the statements when it holds and the rest (empty when there is no else). */
public final class IfStatement implements Statement {
    public final Decoration condition;
    public final List thenBranch;
    public final List elseBranch;

    public IfStatement(Decoration condition, List thenBranch, List elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }
}
