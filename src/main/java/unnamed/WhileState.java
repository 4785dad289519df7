/*
 * Open while block during activity parsing. The condition is fixed at creation, and
 * currentStatements returns the live body list, so statements added through it land in the block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An open activity while block: its condition and body. */
public final class WhileState extends BlockState {
    public final TextLabel condition;
    public final ArrayList body = new ArrayList();

    public WhileState(TextLabel condition) {
        this.condition = condition;
    }

    @Override
    public List currentStatements() {
        return body;
    }
}
