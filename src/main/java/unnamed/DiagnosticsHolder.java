/*
 * Wraps a diagnostics list for a pipeline step, or starts an empty one for line-parser
 * bookkeeping.
 */
package unnamed;

import java.util.List;

/**
 * Diagnostics of a diagram step: as a {@link Pipeline} keeps them (items = values = the list of the
 * latest step), and as a line parser's bookkeeping (a {@link MultiHolder}; info = its line position).
 */
public class DiagnosticsHolder extends DiagnosticsResult {
    public final List values;
    public final Object info;

    /** The diagnostics of one pipeline step. */
    public DiagnosticsHolder(List diagnostics) {
        super(diagnostics);
        // Both fields alias the superclass's fields rather than copying them: values is items, and
        // info is MultiHolder's primary.
        this.values = this.items;
        this.info = this.primary;
    }

    /** A line parser's empty bookkeeping. */
    public DiagnosticsHolder() {
        // Null becomes an empty list in DiagnosticsResult.
        this(null);
    }
}
