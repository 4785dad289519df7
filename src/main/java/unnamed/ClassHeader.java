/*
 * The latest snapshot of a Mermaid pipeline, under the name the class surface reads. It only
 * passes its arguments on to PipelineState.
 */
package unnamed;

import java.util.List;

/**
 * A Mermaid pipeline's latest snapshot ({@link ScopeInput}: IR, layout, draw commands as items,
 * diagnostics) under the name the Mermaid class surface reads (its diagnostics). Every snapshot a {@link Pipeline} keeps is a
 * {@link RenderSnapshot}, which is all of these names at once.
 */
public class ClassHeader extends PipelineState {
    /**
     * All seven values go to PipelineState unchanged, in the same order.
     */
    public ClassHeader(DiagramBase diagram, LayoutResult layout, List items, List diagnostics, long seq, boolean isFinal, DiagramType type) {
        super(diagram, layout, items, diagnostics, seq, isFinal, type);
    }
}
