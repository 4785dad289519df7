/*
 * A render output that doubles as a full step. The two-argument form has no snapshot or patch, the
 * four-argument form carries both, and either way context points at the object itself.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A render's output for one step: its draw commands ({@link #items}) and the step's sequence
 * number. It is also a whole step ({@link ScopeLayout}, whose context is itself) when made with a
 * snapshot and patch: that is what the diagram pipelines answer.
 */
public class ScopedResult extends ScopeLayout {
    public final List items;
    public final long seq;

    public ScopedResult(List items, long seq) {
        // A result built this way has no snapshot, so drawCommands() on it throws.
        this(null, null, items, seq);
    }

    public ScopedResult(ScopeInput scope, LayoutOptions patch, List items, long seq) {
        super(scope, patch, null);
        this.items = items != null ? items : Collections.emptyList();
        this.seq = seq;
        // Set after super, because the super constructor was given null. This makes every
        // ScopedResult its own output.
        this.context = this;
    }
}
