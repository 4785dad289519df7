/*
 * The result of one streaming step: the snapshot, its patch and the render output. context is the
 * only mutable field, which lets the ScopedResult subclass point it back at itself. copy rebuilds
 * a step and of checks one. unchanged builds a step that changes nothing and carries the
 * snapshot's own draw commands and sequence number.
 */
package unnamed;

import java.util.Collections;

/**
 * What one streaming step of a diagram session gives (the engine's session patch result): the new
 * snapshot ({@link #scope}), what changed in this step ({@link #options}: a LayoutOptions in its
 * patch role: added node ids, added edge keys, added draw commands, new diagnostics, isFinal) and
 * the render output ({@link #context}: draw commands and sequence number). RenderUpdate,
 * RenderResult, FrameResult, PipelineResult and LayoutOutput are step results under the names
 * the surfaces declare.
 */
public class ScopeLayout {
    public final ScopeInput scope;
    public final LayoutOptions options;
    public ScopedResult context;

    public ScopeLayout(ScopeInput scope, LayoutOptions options, ScopedResult context) {
        this.scope = scope;
        this.options = options;
        this.context = context;
    }

    /** Kotlin's copy with a default mask: a set bit keeps r's value (1 snapshot, 2 patch, 4 output). */
    public static ScopeLayout copy(ScopeLayout r, ScopeInput scope, LayoutOptions options, int mask) {
        // Bit 4 is not read: the output always comes from r, and a clear bit takes the argument.
        // For example, mask 3 keeps both snapshot and patch, so the copy matches r in all three
        // fields.
        return new ScopeLayout((mask & 1) != 0 ? r.scope : scope, (mask & 2) != 0 ? r.options : options, r.context);
    }

    /** A step result given as any of the result names (null stays null). */
    public static ScopeLayout of(Object result) {
        // Only a ScopeLayout or null passes. Anything else throws, so a wrong result type fails
        // right at this call.
        if (result == null || result instanceof ScopeLayout) {
            return (ScopeLayout) result;
        }
        throw new IllegalArgumentException("not a diagram step result: " + result);
    }

    /** An empty step for a snapshot (no change, no output). */
    public static ScopeLayout unchanged(ScopeInput scope) {
        // Every patch list is empty, and the patch's sequence number and final flag come from the
        // snapshot, so the patch adds nothing.
        LayoutOptions patch = new LayoutOptions(scope.seed, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), scope.isFinal);
        // The output reuses the snapshot's draw commands and sequence number.
        return new RenderResult(scope, patch, scope.items, scope.seed);
    }

    /** The draw commands of the step (the snapshot's). */
    public final java.util.List drawCommands() {
        // Reads the snapshot, not context, so this throws on a step built without a snapshot.
        return this.scope.items;
    }
}
