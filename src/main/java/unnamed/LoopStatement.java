/*
 * An immutable statement node holding the loop condition and the statements of its body; the list
 * is kept as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An activity while or repeat loop (repeat conditions carry the "__plantuml_repeat__::" prefix). */
public final class LoopStatement implements Statement {
    public final Decoration condition;
    public final List body;

    public LoopStatement(Decoration condition, List body) {
        this.condition = condition;
        this.body = body;
    }
}
