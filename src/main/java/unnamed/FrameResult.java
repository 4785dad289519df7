/*
 * Turns a ScopeLayout into a FrameResult: of returns null or an existing FrameResult as is, and
 * otherwise takes drawCommands and seq from the layout's context when there is one, else from its
 * scope's items and seed.
 */
package unnamed;

import java.util.List;

/** A streaming step result under the name some surfaces declare; it is a {@link ScopedResult} (a whole step). */
public class FrameResult extends ScopedResult {
    public FrameResult(ScopeInput scope, LayoutOptions patch, List drawCommands, long seq) {
        super(scope, patch, drawCommands, seq);
    }

    public static FrameResult of(ScopeLayout r) {
        if (r == null || r instanceof FrameResult) {
            return (FrameResult) r;
        }
        return new FrameResult(r.scope, r.options, r.context != null ? r.context.items : r.scope.items, r.context != null ? r.context.seq : r.scope.seed);
    }
}
