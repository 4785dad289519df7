/*
 * Stores a step's diagnostics list on top of MultiHolder's bookkeeping.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The diagnostics of a diagram step (items), as a line parser's bookkeeping too ({@link MultiHolder}); see {@link DiagnosticsHolder}. */
public class DiagnosticsResult extends MultiHolder {
    public final List items;

    public DiagnosticsResult(List diagnostics) {
        super(22);
        // Null is replaced by an immutable empty list, so items is never null.
        this.items = diagnostics != null ? diagnostics : Collections.emptyList();
    }
}
