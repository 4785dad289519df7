package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Multi-role holder selected by kind; delegate holds the kind's state. Kind 22 (markdown): the
 * passes registered on a markdown document tree. listeners (the same object as delegate) is an
 * AtomicReference to a ListenerList; passes are added copy-on-write, and notifyListeners runs
 * them over a finished document by ascending priority (the sorted list is computed once and
 * stored).
 */
public class WrapperHelper {
    public final int kind;
    public final Object delegate;
    public final AtomicReference listeners;

    public WrapperHelper(int kind, byte unused) {
        this.kind = kind;
        if (kind == 22) {
            this.listeners = new AtomicReference(new ListenerList(Collections.emptyList(), null));
            this.delegate = this.listeners;
        } else {
            this.listeners = null;
            this.delegate = null;
        }
    }

    public WrapperHelper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
        this.listeners = delegate instanceof AtomicReference ? (AtomicReference) delegate : null;
    }

    // PlantUML role (added by diagram2): a family's streaming pipeline. snapshotFn () -> IR,
    // diagnosticsFn () -> diagnostics, layoutFn (previous laid-out diagram, IR, options) -> laid-out
    // diagram, renderFn (IR, laid-out diagram) -> draw commands; extraFn (optional) (IR, laid-out)
    // -> laid-out diagram runs between layout and render. See loadBitmap.
    public Object snapshotFn;
    public Object diagnosticsFn;
    public Object layoutFn;
    public Object renderFn;
    public Object extraFn;

    /** The PlantUML pipeline (mask: Kotlin's default-argument bits, no value of this form). */
    public WrapperHelper(Object snapshotFn, Object diagnosticsFn, Object layoutFn, Object renderFn, Object extraFn, int mask) {
        this.kind = 112;
        this.delegate = null;
        this.listeners = null;
        this.snapshotFn = snapshotFn;
        this.diagnosticsFn = diagnosticsFn;
        this.layoutFn = layoutFn;
        this.renderFn = renderFn;
        this.extraFn = extraFn;
    }

    /**
     * One streaming step of a PlantUML family (pipeline role): snapshot the IR and diagnostics,
     * lay the IR out (seeded with the previous layout), draw it, and answer the new snapshot with
     * what changed since previous.
     */
    public final ScopedResult loadBitmap(ScopeInput previous, long seq, boolean isFinal) {
        return PlantUmlPipelines.step(this.snapshotFn, this.diagnosticsFn, this.layoutFn, this.extraFn, this.renderFn, previous, seq,
                isFinal);
    }

    /** Adds a pass (kind 22). */
    public final void addListener(Processor processor) {
        while (true) {
            ListenerList current = (ListenerList) listeners.get();
            ArrayList updated = new ArrayList(current.items);
            updated.add(processor);
            if (listeners.compareAndSet(current, new ListenerList(updated, null))) {
                return;
            }
        }
    }

    /** Runs every registered pass over the document, lowest priority value first (kind 22). */
    public final void notifyListeners(ChannelTable document) {
        List sorted;
        while (true) {
            ListenerList state = (ListenerList) listeners.get();
            if (state.sorted != null) {
                sorted = state.sorted;
                break;
            }
            ArrayList copy = new ArrayList(state.items);
            copy.sort(new SortKey(27));
            if (listeners.compareAndSet(state, new ListenerList(state.items, copy))) {
                sorted = copy;
                break;
            }
        }
        for (Object processor : sorted) {
            ((Processor) processor).process(document);
        }
    }

    public static boolean supportsStyleStatements(DiagramBackend kind) {
        // Block diagrams take style/class statements too (s6: DiagramRenderer2's RenderStep applies them); class
        // diagrams take style statements (ClassDiagramRenderer reads the styles table; their `class` declares a class).
        return kind == MermaidKind.Flowchart || kind == MermaidKind.Block || kind == MermaidKind.Class;
    }

    public static boolean supportsClassStatements(DiagramBackend kind) {
        // Block diagrams take style/class statements too (s6: DiagramRenderer2's RenderStep applies them).
        return kind == MermaidKind.Flowchart || kind == MermaidKind.Block;
    }

    /** The held value (kind 12: a diagram front end's state). */
    public final Object get() {
        return this.delegate;
    }

    /** MATH table reader role (md): reads the sub-tables of the MATH table at offset (delegate is a MathTableReader). */
    public WrapperHelper(SfntBuffer buffer, int offset) {
        this.kind = 40;
        this.delegate = new MathTableReader(buffer, offset);
        this.listeners = null;
    }

    /** MATH reader role: the MathConstants at an absolute offset. (md) */
    public final MathConstants readMetrics(int offset) {
        return ((MathTableReader) delegate).readConstants(offset);
    }

    /** MATH reader role: the MathGlyphInfo at an absolute offset. (md) */
    public final MathGlyphInfo readLayoutTable(int offset) {
        return ((MathTableReader) delegate).readGlyphInfo(offset);
    }

    /** MATH reader role: the MathVariants at an absolute offset. (md) */
    public final FontTables readLookupTable(int offset) {
        return ((MathTableReader) delegate).readVariants(offset);
    }
}
