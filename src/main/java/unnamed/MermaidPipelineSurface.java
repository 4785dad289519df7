/*
 * Lets a subclass plug its statement reader into a shared DiagramPipeline. The pipeline calls
 * invoke for each statement, which forwards to accept. render, updateTables, drawCommands and
 * release all delegate to pipeline and its DiagramDrawer.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * A Mermaid surface run by one {@link DiagramPipeline} whose line function is the surface itself:
 * each statement (its tokens) goes to {@link #accept}, each render is one pipeline step (parse,
 * snapshot, style tables, draw), the latest draw commands are the drawer's, release forgets the
 * drawer's result (not the parse state). Subclasses build the pipeline in their constructor.
 */
public abstract class MermaidPipelineSurface implements DiagramSurface, Function1 {
    /**
     * Must be assigned by the subclass constructor before any other method here runs. Every
     * delegate dereferences it, and some cast its drawer to DiagramDrawer.
     */
    public DiagramPipeline pipeline;

    /** Reads one statement into the surface's parse state. */
    public abstract void accept(List tokens);

    @Override
    public Object invoke(Object tokens) {
        // Adapts the Function1 call to accept and returns Unit as Kotlin expects.
        accept((List) tokens);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public ScopeLayout render(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return this.pipeline.render(previous, blocks, seq, isFinal);
    }

    @Override
    public void updateTables(LookupTables tables) {
        this.pipeline.updateTables(tables);
    }

    @Override
    public List drawCommands(Viewport scope) {
        // The scope argument is not used; the commands are whatever the drawer produced at its
        // latest render.
        return ((DiagramDrawer) this.pipeline.drawer).lastResult.nodes;
    }

    @Override
    public void release() {
        ((DiagramDrawer) this.pipeline.drawer).reset();
    }
}
