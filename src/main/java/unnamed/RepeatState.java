/*
 * currentStatements returns the live body list itself, so statements added through it land in the
 * repeat body.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An open activity repeat block: its body (the condition comes with "repeat while"). */
public final class RepeatState extends BlockState {
    public final ArrayList body = new ArrayList();

    @Override
    public List currentStatements() {
        return body;
    }
}
