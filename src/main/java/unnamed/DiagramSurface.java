/*
 * Describes one diagram family's renderer as a set of interface defaults linked into chains. Each
 * chain of render names ends in feed, each tables chain in updateTables, each config chain in
 * updateTheme, each query chain in drawCommands and each reset chain in release. A surface
 * overrides the link it actually handles, and calls to any earlier name flow down to it. If no
 * render link is overridden, rendering fails with an IllegalStateException naming the class.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A diagram family's renderer as the Mermaid stream parser drives it: given the previous snapshot
 * and the statement blocks (token lists) of a chunk, it parses them into its IR, lays it out and
 * draws it, and answers the new step ({@link #render}). The surfaces name the same four
 * operations differently (render/route/layoutDiagram/compose/computeLayout/measure/feed;
 * setStyleTables/applyPatch/setHandler/updateTables; setConfig/setProperties/updateTheme;
 * collectWarnings/nodesOf/getLayoutNodes/getPoints/getDiagnostics/diagnostics/drawCommands — the
 * latest draw commands; reset/clearCaches/invalidate/close/release): each name's default reaches
 * the next, so a surface overrides the one it declares and every name reaches it.
 */
public interface DiagramSurface extends Resettable {

    /**
     * Every default in a chain passes its arguments to the next name unchanged, and render wraps
     * the final result with ScopeLayout.of.
     */
    default ScopeLayout render(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return ScopeLayout.of(route(previous, blocks, seq, isFinal));
    }

    default Object route(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return layoutDiagram(previous, blocks, seq, isFinal);
    }

    default Object layoutDiagram(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return compose(previous, blocks, seq, isFinal);
    }

    default Object compose(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return computeLayout(previous, blocks, seq, isFinal);
    }

    default Object computeLayout(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return measure(previous, blocks, seq, isFinal);
    }

    default Object measure(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return feed(previous, blocks, seq, isFinal);
    }

    /**
     * feed and drawCommands take a Viewport. An implementation that declares either with a
     * ScopeInput parameter only overloads it, so the chain never reaches that version.
     */
    default Object feed(Viewport previous, List blocks, long seq, boolean isFinal) {
        // This is the end of the render chain, reached only when no surface overrides any render
        // name.
        throw new IllegalStateException(getClass().getName() + " declares no render operation");
    }

    /** Style side tables (classDef, class, style, linkStyle) for the next render. */
    default void setStyleTables(LookupTables tables) {
        applyPatch(tables);
    }

    /**
     * Each step passes the same tables on; if nothing is overridden they end in the no-op
     * updateTables.
     */
    default void applyPatch(LookupTables tables) {
        setHandler(tables);
    }

    default void setHandler(LookupTables tables) {
        updateTables(tables);
    }

    /** A surface that uses no style tables ignores them. */
    default void updateTables(LookupTables tables) {
    }

    /** Flattened front-matter settings ("mermaid.*") for the next render. */
    default void setConfig(Map config) {
        setProperties(config);
    }

    /**
     * Passes config on to updateTheme, which does nothing unless a surface overrides it.
     */
    default void setProperties(Map config) {
        updateTheme(config);
    }

    /** A surface that takes no settings ignores them. */
    default void updateTheme(Map config) {
    }

    /** The draw commands of the latest render. */
    default List collectWarnings(ScopeInput scope) {
        return nodesOf(scope);
    }

    default List nodesOf(ScopeInput scope) {
        return getLayoutNodes(scope);
    }

    default List getLayoutNodes(ScopeInput scope) {
        return getPoints(scope);
    }

    default List getPoints(ScopeInput scope) {
        return getDiagnostics(scope);
    }

    default List getDiagnostics(ScopeInput scope) {
        return diagnostics(scope);
    }

    default List diagnostics(ScopeInput scope) {
        return drawCommands(scope);
    }

    default List drawCommands(Viewport scope) {
        // By default a ScopeInput's own items are the draw commands. A scope of any other kind, or
        // null, gives the empty list.
        return scope instanceof ScopeInput ? ((ScopeInput) scope).items : Collections.emptyList();
    }

    @Override
    default void reset() {
        // Resettable's reset passes through the chain to release, which does nothing by default.
        clearCaches();
    }

    default void clearCaches() {
        invalidate();
    }

    default void invalidate() {
        close();
    }

    default void close() {
        release();
    }

    /** A surface that keeps no state has nothing to drop. */
    default void release() {
    }
}
