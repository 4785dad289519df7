/*
 * Adapts a DiagramBackend to the DiagramSurface calls. render steps the backend, style tables go
 * to its output sink, config goes to its options, and reset disposes it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Drives a {@link DiagramBackend} as a {@link DiagramSurface}, remembering the draw commands of its latest step. */
public final class BackendSurface implements DiagramSurface {
    public final DiagramBackend backend;
    private List lastCommands = Collections.emptyList();

    public BackendSurface(DiagramBackend backend) {
        this.backend = backend;
    }

    @Override
    public ScopeLayout render(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        ScopeLayout step = this.backend.step(previous, blocks, seq, isFinal);
        // The items are kept so that collectWarnings can return the latest step's commands; a null
        // step clears them to an empty list.
        this.lastCommands = step != null ? step.scope.items : Collections.emptyList();
        return step;
    }

    @Override
    public void setStyleTables(LookupTables tables) {
        this.backend.setOutputSink(tables);
    }

    @Override
    public void setConfig(Map config) {
        this.backend.setOptions(config);
    }

    @Override
    public List collectWarnings(ScopeInput scope) {
        // Ignores its scope argument and returns whatever the most recent render stored.
        return this.lastCommands;
    }

    @Override
    public void reset() {
        this.backend.dispose();
        // Clearing here keeps commands from a disposed backend out of later collectWarnings calls.
        this.lastCommands = Collections.emptyList();
    }
}
