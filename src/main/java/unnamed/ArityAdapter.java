/*
 * A Kotlin one-argument function whose behaviour is picked by kind, with owner supplying the
 * object it acts on.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Statement functions of the Mermaid surfaces, by kind. 15: a gitGraph statement (its tokens) into the gitGraph surface's store. */
public final class ArityAdapter implements Function1 {
    public final int kind;
    public final Object owner;

    public ArityAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object statement) {
        // Other kinds and non-list statements do nothing, and every call returns Unit.
        if (this.kind == 15 && statement instanceof List) {
            ((GitGraphRenderer) this.owner).source.accept((List) statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
