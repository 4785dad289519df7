/*
 * Is a Function1 whose action is chosen by kind; only kind 14 acts, handing a List statement to
 * the owner's gauge state.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Statement functions of the Mermaid surfaces, by kind. 14: a gauge statement (its tokens) into the gauge surface's state. */
public final class StateSupplier implements Function1 {
    public final int kind;
    public final Object owner;

    public StateSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object statement) {
        // Any other kind, or a statement that is not a List, is ignored, and Unit is returned
        // either way. For kind 14, owner must be a GaugeDiagram or the cast throws.
        if (this.kind == 14 && statement instanceof List) {
            ((GaugeDiagram) this.owner).gaugeState.accept((List) statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
