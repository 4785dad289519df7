/*
 * Defines a diagram backend as three chains of default methods, each name forwarding to the next.
 * A backend overrides whichever name it implements, and calls on the earlier names reach it. step
 * wraps the render result in a ScopeLayout, and diagnostics come from the previous scope.
 * setOutputSink and setOptions configure the next step and are ignored by default. dispose, close
 * and release end in a release that does nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A diagram backend (the block, gitGraph, pie and time-series renderers): one streaming step
 * (process/renderFrame/layout), its diagnostics (getDiagnostics/diagnostics), its output sink and
 * options, and disposal (dispose/close/release). Each name's default reaches the next, so a
 * backend overrides the one it declares. The Mermaid diagram kinds ({@link MermaidKind}) are
 * typed by this name too: detecting a header gives the kind, and the surface selector makes the
 * renderer for it ({@link LayoutState#select}); {@link BackendSurface} drives a backend as a
 * {@link DiagramSurface}.
 */
public interface DiagramBackend {

    default ScopeLayout step(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        // step → process → renderFrame → layout. If none of these is overridden, a call to step
        // ends in layout's IllegalStateException.
        return ScopeLayout.of(process(previous, blocks, seq, isFinal));
    }

    default Object process(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return renderFrame(previous, blocks, seq, isFinal);
    }

    default Object renderFrame(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return layout(previous, blocks, seq, isFinal);
    }

    default Object layout(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        throw new IllegalStateException(getClass().getName() + " declares no render operation");
    }

    default List getDiagnostics(ScopeInput scope) {
        return diagnostics(scope);
    }

    default List diagnostics(ScopeInput scope) {
        // Without a previous scope there are no diagnostics, so an empty list is returned instead
        // of null.
        return scope != null ? scope.diagnostics : Collections.emptyList();
    }

    /** Style side tables for the next step; a backend that uses none ignores them. */
    default void setOutputSink(LookupTables tables) {
    }

    /** Settings for the next step; a backend that takes none ignores them. */
    default void setOptions(Map options) {
    }

    default void dispose() {
        // dispose → close → release, so overriding release alone handles all three names.
        close();
    }

    default void close() {
        release();
    }

    /** A backend that keeps no state has nothing to drop. */
    default void release() {
    }
}
