/*
 * Accumulates one parse's diagnostics in arrival order and hands out copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the diagnostics of one parse in order; report() gives a copy. */
public class DiagnosticSink {
    public final ArrayList items = new ArrayList();

    public final void add(Diagnostic diagnostic) {
        this.items.add(diagnostic);
    }

    /**
     * Does the same as add.
     */
    public final void report(Diagnostic diagnostic) {
        this.items.add(diagnostic);
    }

    /**
     * Returns a copy, so later additions and clear() do not change a list already handed out.
     */
    public final List report() {
        return new ArrayList(this.items);
    }

    /** The diagnostics so far (a copy). */
    public final List build() {
        return new ArrayList(this.items);
    }

    public final void clear() {
        this.items.clear();
    }

    public final boolean hasErrors() {
        // Every item must be a Diagnostic, or the cast throws.
        for (Object d : this.items) {
            if (((Diagnostic) d).severity == Severity.ERROR) {
                return true;
            }
        }
        return false;
    }
}
