/*
 * A mutable holder: the condition is fixed at creation, and statements starts empty and is
 * appended to while the branch is open.
 */
package unnamed;

import java.util.ArrayList;

/** One branch of an open activity if block: its condition (null for else) and its statements. */
public final class IfBranch {
    public final TextLabel condition;
    public final ArrayList statements = new ArrayList();

    public IfBranch(TextLabel condition) {
        this.condition = condition;
    }
}
