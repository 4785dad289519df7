/*
 * Holds a finished fork's branch lists. The constructor stores the given list itself, not a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An activity fork: one statement list per branch. */
public final class ForkStatement implements Statement {
    public final ArrayList branches;

    public ForkStatement(ArrayList branches) {
        this.branches = branches;
    }
}
