/*
 * Holds one parser's shared state: a line counter, a diagnostics sink, and a result sink built
 * around this holder, or two int arrays in the grid form. Parsing calls incrementCounter or
 * beginLine for each line, answers lines with createSnapshotState or createError, and reads
 * diagnostics through report or its aliases, while reset clears everything for reuse. The
 * int-array form holds no SourceInfo or DiagnosticSink, so the methods that cast primary and
 * secondary throw ClassCastException on it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A PlantUML line parser's bookkeeping: primary is its line position ({@link SourceInfo}: offset
 * counts the lines read), secondary its diagnostics ({@link DiagnosticSink}), sink turns a failure
 * into a line's answer. A line's answer is a {@link DiagramResult} (items, line count):
 * createSnapshotState() for a line that produced nothing, createError(...) for a diagnostic item.
 * Tasks whose start could not be resolved yet wait in the restored-task list.
 */
public class MultiHolder {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object sink;
    public final List pointers = new ArrayList();
    private final ArrayList restoredTasks = new ArrayList();

    public MultiHolder(int kind) {
        this.kind = kind;
        this.primary = new SourceInfo();
        this.secondary = new DiagnosticSink();
        // The result sink is given this holder, so it is built after primary and secondary are
        // set.
        this.sink = new ResultSink(this);
    }

    /**
     * A lazy grid's slots (Compose's LazyGridSlots; kind 9): primary = the cell sizes, secondary =
     * their positions, both int[]. (diag5)
     */
    public MultiHolder(int kind, int[] sizes, int[] positions) {
        this.kind = kind;
        this.primary = sizes;
        this.secondary = positions;
        // The grid form has no result sink.
        this.sink = null;
    }

    /** A holder whose diagnostics go into an existing sink (added by diagram2: PieModel shares PieData's). */
    public MultiHolder(int kind, DiagnosticSink sink) {
        this.kind = kind;
        this.primary = new SourceInfo();
        // Diagnostics added here land in the shared sink, so reset on this holder also clears the
        // diagnostics of the holder that shares it.
        this.secondary = sink;
        this.sink = new ResultSink(this);
    }

    /** The diagnostics so far (added by diagram2; = report()). */
    public final List snapshot() {
        return report();
    }

    /** Counts the line about to be parsed. */
    public final void incrementCounter() {
        ((SourceInfo) this.primary).nextLine();
    }

    public final void beginLine() {
        // Same as incrementCounter. Call it once per line before answering, so the answer carries
        // the right count.
        incrementCounter();
    }

    /** The answer for a line that produced nothing. */
    public final DiagramResult createSnapshotState() {
        // The count is read when the answer is built. For example, three beginLine calls on a
        // fresh holder give an answer that carries 3.
        return new DiagramResult(Collections.emptyList(), ((SourceInfo) this.primary).offset);
    }

    public final DiagramResult success() {
        return createSnapshotState();
    }

    public final DiagramResult buildResult() {
        return createSnapshotState();
    }

    /** Records an error diagnostic and gives it as a line item. */
    public final DiagramNodeResult createError(String message, String code) {
        // The diagnostic is recorded before it is returned, so it appears in report even if the
        // caller drops the item.
        Diagnostic d = new Diagnostic(Severity.ERROR, message, code);
        ((DiagnosticSink) this.secondary).add(d);
        return new DiagramNodeResult(d);
    }

    public final void add(Diagnostic diagnostic) {
        ((DiagnosticSink) this.secondary).add(diagnostic);
    }

    /** The diagnostics so far. */
    public final List report() {
        return ((DiagnosticSink) this.secondary).report();
    }

    public final List build() {
        return report();
    }

    /**
     * The diagnostics so far: what every PlantUML front end reads under this name when it hands
     * its diagnostics to the drawing step (diagram2; the gantt's waiting tasks are no user of it).
     */
    public final List getRestoredTasks() {
        return report();
    }

    /**
     * Clears the line count, the diagnostics and both lists. A shared sink is cleared for every
     * holder that uses it.
     */
    public final void reset() {
        ((SourceInfo) this.primary).resetLines();
        ((DiagnosticSink) this.secondary).clear();
        this.restoredTasks.clear();
        this.pointers.clear();
    }

    public final void clear() {
        reset();
    }
}
