/*
 * Adds only the of converter to FrameResult.
 */
package unnamed;

import java.util.List;

/**
 * A streaming step result under the name some surfaces declare; it is a {@link ScopedResult} (a whole step),
 * and a {@link FrameResult} so one step answer fits the surfaces that declare either name (diag).
 */
public class RenderResult extends FrameResult {
    public RenderResult(ScopeInput scope, LayoutOptions patch, List drawCommands, long seq) {
        super(scope, patch, drawCommands, seq);
    }

    public static RenderResult of(ScopeLayout r) {
        // Null and existing RenderResults come back as they are. Any other result is rebuilt from
        // its scope and options, taking items and seq from its context when present, else the
        // scope's items and seed.
        if (r == null || r instanceof RenderResult) {
            return (RenderResult) r;
        }
        return new RenderResult(r.scope, r.options, r.context != null ? r.context.items : r.scope.items, r.context != null ? r.context.seq : r.scope.seed);
    }
}
