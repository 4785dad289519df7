/*
 * Passes every snapshot field unchanged to ScopeInput, so a measuring state can hold the snapshot
 * under this type.
 */
package unnamed;

import java.util.List;

/** A diagram block's streaming snapshot as its measuring state holds it: a {@link ScopeInput}. */
public class MeasureSnapshot extends ScopeInput {
    public MeasureSnapshot(DiagramBase diagram, LayoutResult layout, List items, List diagnostics, long seq, boolean isFinal,
            DiagramType type) {
        super(diagram, layout, items, diagnostics, seq, isFinal, type);
    }
}
