/*
 * Tracks a line parser's progress. beginLine advances the line count, emptyResult stamps its
 * result with the count so far, report stores a diagnostic and wraps it as a line item, and
 * getRestoredTasks returns everything stored.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The PlantUML use case parser's bookkeeping: offset counts the lines read (a {@link LineOffset}),
 * diagnostics collects what the lines reported (a {@link DiagnosticSink}).
 */
public final class ParseHolder {
    /**
     * Both fields are typed Object, so every use casts them back to LineOffset and DiagnosticSink.
     */
    public final Object offset = new LineOffset();
    public final Object diagnostics = new DiagnosticSink();

    /** Counts the line about to be parsed. */
    public void beginLine() {
        ((LineOffset) this.offset).value++;
    }

    /** The answer for a line that produced nothing. */
    public DiagramResult emptyResult() {
        // Uses the count as it stands, so beginLine must come first for the result to carry this
        // line: after three beginLine calls it carries 3.
        return new DiagramResult(Collections.emptyList(), ((LineOffset) this.offset).value);
    }

    /** Records a diagnostic and gives it as a line item. */
    public DiagramNodeResult report(Diagnostic diagnostic) {
        ((DiagnosticSink) this.diagnostics).add(diagnostic);
        // The diagnostic is both kept in the sink and returned, so it shows up in the line's
        // answer and later in getRestoredTasks.
        return new DiagramNodeResult(diagnostic);
    }

    /** The diagnostics so far (what the front end hands to the drawing step). */
    public List getRestoredTasks() {
        return ((DiagnosticSink) this.diagnostics).report();
    }
}
