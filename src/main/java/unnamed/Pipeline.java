/*
 * Drives a non-graph Mermaid surface through pluggable functions and remembers the last snapshot
 * between calls. Each call feeds new statements to the surface's parser and rebuilds the IR. It
 * then lays the IR out seeded with the caller's previous layout, draws it, and diffs the result
 * against the caller's previous snapshot. The snapshot and diagnostics fields always change
 * together through keep, and only after a step finishes, so a step that throws never stores a
 * partial result. Every public entry point funnels into run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The streaming pipeline of a Mermaid diagram surface that is not a plain graph (gauge, pie,
 * quadrant, kanban, gitGraph, xychart, mindmap, class ...). One step: each new statement (a list
 * of tokens) goes to the line function, then the IR is snapshotted with its diagnostics, optionally
 * transformed (IR -> IR) and prepared (IR -> nothing, e.g. measuring), laid out (previous layout,
 * IR, options -> layout) and drawn (IR, layout -> draw commands). The step answers a
 * {@link RenderResult} whose patch lists what changed since the previous snapshot; the pipeline
 * keeps the new snapshot ({@link RenderSnapshot}) and its diagnostics ({@link DiagnosticsHolder}).
 * The step has one name per surface family (run, execute, layout, measure, renderFrame, process,
 * render); reset/release/dispose/invalidate forget the kept snapshot.
 */
public class Pipeline {
    public final Object lineFn;
    public final Object snapshotFn;
    public final Object diagnosticsFn;
    public final Object transformFn;
    public final Object prepareFn;
    public final Object layoutFn;
    public final Object renderFn;
    /** Optional: IR -> LayoutOptions (null: the IR's style hints decide). */
    public final Object optionsFn;
    /** Optional: called with the failure when a step throws; the previous snapshot is then kept. */
    public final Object failureFn;
    /** Optional: (seq, isFinal, new draw commands, new diagnostics) -> the step's patch. */
    public final Object patchFn;

    /** The latest snapshot under the names the surfaces read (all the same RenderSnapshot). */
    public Object state;
    public Object current;
    public Object output;
    public Object stage;
    /** The latest step's diagnostics (a DiagnosticsHolder) under the names the surfaces read. */
    public Object source;
    public Object diagnostics;

    /**
     * The files' form: functions by position (0 line, 1 snapshot, 2 diagnostics, 3 transform,
     * 4 prepare, 5 layout, 6 render, 7 options, 8 failure, 9 patch); mask is Kotlin's
     * default-argument bits (a set bit means that argument was left out and is null).
     */
    public Pipeline(Object lineFn, Object snapshotFn, Object diagnosticsFn, Object transformFn, Object prepareFn, Object layoutFn,
            Object renderFn, Object optionsFn, Object failureFn, Object patchFn, int mask) {
        // Snapshot, layout and render (bits 2, 32 and 64) are never masked out; the pipeline calls
        // them on every step.
        this.lineFn = (mask & 1) != 0 ? null : lineFn;
        this.snapshotFn = snapshotFn;
        this.diagnosticsFn = (mask & 4) != 0 ? null : diagnosticsFn;
        this.transformFn = (mask & 8) != 0 ? null : transformFn;
        this.prepareFn = (mask & 16) != 0 ? null : prepareFn;
        this.layoutFn = layoutFn;
        this.renderFn = renderFn;
        this.optionsFn = (mask & 128) != 0 ? null : optionsFn;
        this.failureFn = (mask & 256) != 0 ? null : failureFn;
        this.patchFn = (mask & 512) != 0 ? null : patchFn;
        // Starts from an empty snapshot so the state fields are never null before the first step.
        keep(RenderSnapshot.empty(DiagramType.MERMAID));
    }

    private void keep(RenderSnapshot snapshot) {
        // All four names share one snapshot object, and source and diagnostics share one holder.
        // Change them only through keep so they cannot drift apart.
        this.state = snapshot;
        this.current = snapshot;
        this.output = snapshot;
        this.stage = snapshot;
        DiagnosticsHolder holder = new DiagnosticsHolder(snapshot.diagnostics);
        this.source = holder;
        this.diagnostics = holder;
    }

    /** One streaming step (see the class comment). */
    public RenderResult run(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        // Taken before step runs, as the fallback when the caller passes no previous snapshot.
        RenderSnapshot prev = (RenderSnapshot) this.state;
        try {
            return step(previous, blocks, seq, isFinal);
        } catch (RuntimeException e) {
            // Without a failure handler, the exception reaches the caller and the kept snapshot
            // stays as it was.
            if (this.failureFn == null) {
                throw e;
            }
            FnCalls.call(this.failureFn, e);
            // Recovery reuses the base diagram, layout and draw commands but takes the new seq and
            // isFinal, adding one error. A null exception message is recorded as the text null.
            ScopeInput base = previous != null ? previous : prev;
            List diags = new ArrayList(base.diagnostics);
            diags.add(new Diagnostic(Severity.ERROR, String.valueOf(e.getMessage()), "MERMAID-E900"));
            RenderSnapshot next = new RenderSnapshot(base.diagram, base.layout, base.items, diags, seq, isFinal, DiagramType.MERMAID);
            keep(next);
            return new RenderResult(next, DiagramDrawer.patch(previous, next), next.items, seq);
        }
    }

    private RenderResult step(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        // Statements go to the parser first so the snapshot taken next includes them. A null block
        // list just re-renders the current state.
        if (this.lineFn != null && blocks != null) {
            for (Object block : blocks) {
                FnCalls.call(this.lineFn, block);
            }
        }
        Object ir = FnCalls.call(this.snapshotFn);
        Object diags = this.diagnosticsFn != null ? FnCalls.call(this.diagnosticsFn) : null;
        if (this.transformFn != null) {
            Object transformed = FnCalls.call(this.transformFn, ir);
            // A transform answering null or Unit leaves ir as it was, so a transform may work in
            // place.
            if (transformed != null && transformed != kotlin.Unit.INSTANCE) {
                ir = transformed;
            }
        }
        if (this.prepareFn != null) {
            FnCalls.call(this.prepareFn, ir);
        }
        LayoutOptions options = null;
        if (this.optionsFn != null) {
            Object o = FnCalls.call(this.optionsFn, ir);
            if (o instanceof LayoutOptions) {
                options = (LayoutOptions) o;
            }
        }
        // Options come from optionsFn only when it answers a LayoutOptions; anything else falls
        // back to the IR's style hints.
        if (options == null) {
            options = PlantUmlPipelines.optionsFor(ir);
        }
        // Layout is seeded from the caller's previous snapshot, not the kept one, so passing null
        // lays out from scratch.
        LayoutResult prevLayout = previous != null ? previous.layout : null;
        Object laidOut = FnCalls.call(this.layoutFn, prevLayout, ir, options);
        // A layout function answering anything else yields the empty layout; the copy then stamps
        // the IR and seq onto it.
        LayoutResult laid = laidOut instanceof LayoutResult ? (LayoutResult) laidOut : LayoutResult.EMPTY;
        laid = DiagramResult.of(LayoutResult.copy(laid, ir, null, null, null, null, seq, 0x1E));
        Object drawn = FnCalls.call(this.renderFn, ir, laid);
        // Draw commands are sorted by z before they are stored; a non-list result draws nothing.
        List commands = drawn instanceof List ? DrawingBuilder.sortByZ((List) drawn) : Collections.emptyList();
        // Diagnostics are copied so later changes to the surface's list do not alter this
        // snapshot.
        List diagnosticList = diags instanceof List ? new ArrayList((List) diags) : new ArrayList();
        // An IR that is not a DiagramBase is stored as a null diagram.
        RenderSnapshot next = new RenderSnapshot(ir instanceof DiagramBase ? (DiagramBase) ir : null, laid, commands, diagnosticList, seq,
                isFinal, DiagramType.MERMAID);
        // The patch diffs against the caller's previous snapshot. patchFn may replace it, but only
        // with a LayoutOptions.
        LayoutOptions patch = DiagramDrawer.patch(previous, next);
        if (this.patchFn != null) {
            Object given = FnCalls.call(this.patchFn, seq, isFinal, patch.entries, patch.notes);
            if (given instanceof LayoutOptions) {
                patch = (LayoutOptions) given;
            }
        }
        // Kept only now, after every function has succeeded.
        keep(next);
        return new RenderResult(next, patch, commands, seq);
    }

    public RenderResult execute(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return run(previous, blocks, seq, isFinal);
    }

    /**
     * Same step as run, wrapped as a LayoutOutput.
     */
    public LayoutOutput layout(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return LayoutOutput.of(run(previous, blocks, seq, isFinal));
    }

    /**
     * Same step as run, wrapped as a PipelineResult.
     */
    public PipelineResult measure(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return PipelineResult.of(run(previous, blocks, seq, isFinal));
    }

    public RenderResult renderFrame(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return run(previous, blocks, seq, isFinal);
    }

    public RenderResult process(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return run(previous, blocks, seq, isFinal);
    }

    public RenderResult render(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return run(previous, blocks, seq, isFinal);
    }

    /** Forgets the kept snapshot (the surface's parser state is its own). */
    public void reset() {
        // Replaces the snapshot with an empty one; the parser that the functions feed keeps its
        // own data.
        keep(RenderSnapshot.empty(DiagramType.MERMAID));
    }

    public void release() {
        reset();
    }

    public void dispose() {
        reset();
    }

    public void releaseResources() {
        reset();
    }

    public void invalidate() {
        reset();
    }
}
