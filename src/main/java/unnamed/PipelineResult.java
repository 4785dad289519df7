/*
 * Wraps a step's outcome under one more result type and converts other results into it.
 */
package unnamed;

import java.util.List;

/** A streaming step result under the name some surfaces declare; it is a {@link ScopedResult} (a whole step). */
public class PipelineResult extends ScopedResult {
    public PipelineResult(ScopeInput scope, LayoutOptions patch, List drawCommands, long seq) {
        super(scope, patch, drawCommands, seq);
    }

    /** A staged pipeline's result: the source IR, the layout, the diagnostics and the draw commands. */
    public PipelineResult(DiagramBase source, LayoutResult layout, List diagnostics, List drawCommands) {
        // Builds a scope from the staged parts. Draw commands double as items, seq comes from the
        // layout (0 without one), isFinal is false and the type is null.
        this(new ScopeInput(source, layout, drawCommands, diagnostics, layout != null ? layout.seq : 0L, false, null), drawCommands);
    }

    private PipelineResult(ScopeInput scope, List drawCommands) {
        // The patch is whatever ScopeLayout.unchanged gives for the scope, and seq is the scope's
        // seed.
        super(scope, ScopeLayout.unchanged(scope).options, drawCommands, scope.seed);
    }

    public static PipelineResult of(ScopeLayout r) {
        // Null and existing PipelineResults pass through unchanged. Other results are rebuilt,
        // preferring context's items and seq over the scope's.
        if (r == null || r instanceof PipelineResult) {
            return (PipelineResult) r;
        }
        return new PipelineResult(r.scope, r.options, r.context != null ? r.context.items : r.scope.items,
                r.context != null ? r.context.seq : r.scope.seed);
    }
}
