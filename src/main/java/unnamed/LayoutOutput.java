/*
 * Adapts a ScopeLayout into a LayoutOutput: null or an existing LayoutOutput is returned as it is.
 * Otherwise the draw commands and sequence come from the context when there is one, and from the
 * scope's items and seed when there is not.
 */
package unnamed;

import java.util.List;

/** A streaming step result under the name some surfaces declare; it is a {@link ScopedResult} (a whole step). */
public class LayoutOutput extends ScopedResult {
    public LayoutOutput(ScopeInput scope, LayoutOptions patch, List drawCommands, long seq) {
        super(scope, patch, drawCommands, seq);
    }

    public static LayoutOutput of(ScopeLayout r) {
        if (r == null || r instanceof LayoutOutput) {
            return (LayoutOutput) r;
        }
        return new LayoutOutput(r.scope, r.options, r.context != null ? r.context.items : r.scope.items, r.context != null ? r.context.seq : r.scope.seed);
    }
}
