/*
 * Extends PipelineOutput with a commands alias; empty builds the starting snapshot with every
 * reference null, seq 0 and not final.
 */
package unnamed;

import java.util.List;

/**
 * The snapshot a {@link Pipeline} keeps after each step: a {@link ScopeInput} (IR, layout, draw
 * commands, diagnostics) readable under every name the Mermaid surfaces cast it to
 * (PipelineSnapshot, PipelineState, ClassHeader, PipelineOutput); commands = the draw commands.
 */
public class RenderSnapshot extends PipelineOutput {
    public final List commands;

    public RenderSnapshot(DiagramBase diagram, LayoutResult layout, List items, List diagnostics, long seq, boolean isFinal,
            DiagramType type) {
        super(diagram, layout, items, diagnostics, seq, isFinal, type);
        // Set after super, so it names the same list object the parent stored as items; both names
        // read one list.
        this.commands = this.items;
    }

    /** The empty snapshot a pipeline starts from. */
    public static RenderSnapshot empty(DiagramType type) {
        return new RenderSnapshot(null, null, null, null, 0L, false, type);
    }
}
