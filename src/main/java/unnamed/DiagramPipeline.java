/*
 * Carries two separate jobs, each set up by its own constructor. The first is an HTTP request that
 * round-trips to and from okhttp3.Request. The second is the per-step function wiring of a
 * streaming diagram surface. In the Mermaid form, render feeds token blocks to lineSink, reads the
 * snapshot and diagnostics, restyles them, prepares and hands off to the DiagramDrawer. In the
 * PlantUML form, resolve snapshots, derives options, prepares, lays out, adjusts and renders.
 * Fields of the role a constructor does not set stay null.
 */
package unnamed;

/**
 * The name covers more than one thing in this code. Here: an HTTP request (URL, method, headers,
 * body) as the interceptors and the socket code read it, built from a {@link PermissionRequest}
 * and turned into the real {@code okhttp3.Request} by {@link #toOkHttp()}.
 *
 * Diagram role (the five-function constructor): the streaming pipeline of a Mermaid graph
 * surface. Each statement block of a chunk goes to the parser (lineSink: token list -> patch
 * batch); then the IR snapshot and its diagnostics are read, the style side tables applied
 * (classDef/class/style to node styles, linkStyle to edge styles), the prepare step told
 * (ir, isFinal), and the drawer answers the step.
 */
public class DiagramPipeline {
    // HTTP request
    public HttpRequest httpRequest;
    public String method;
    public okhttp3.Headers headers;
    public RequestBody body;
    /** The OkHttp request this one was read from, if any; its tags carry over on the way back. */
    public okhttp3.Request source;

    // Diagram pipeline
    public Object lineSink;
    public Object snapshotSource;
    public Object diagnosticsSource;
    public Object drawer;
    public Object prepare;
    public LookupTables styleTables;

    public DiagramPipeline(PermissionRequest builder) {
        // A builder without a target is rejected before any field is set, so every request built
        // here has a URL.
        if (builder.target == null) {
            throw new IllegalStateException("url == null");
        }
        this.httpRequest = builder.target;
        this.method = builder.method;
        this.headers = builder.headers.build();
        this.body = builder.body;
        this.source = builder.source;
    }

    /** Reads an OkHttp request; a FormBody or MultipartBody body keeps its fields readable. */
    public static DiagramPipeline from(okhttp3.Request request) {
        PermissionRequest builder = new PermissionRequest(request);
        return new DiagramPipeline(builder);
    }

    public PermissionRequest newBuilder() {
        return new PermissionRequest(this);
    }

    /** Builds the OkHttp request; OkHttp checks that method and body fit together. */
    public okhttp3.Request toOkHttp() {
        // Starting from the source request's builder carries its tags over; url, headers, method
        // and body are then overwritten from this object.
        okhttp3.Request.Builder builder = this.source != null ? this.source.newBuilder() : new okhttp3.Request.Builder();
        builder.url(this.httpRequest.url);
        builder.headers(this.headers);
        builder.method(this.method, this.body != null ? this.body.toOkHttp() : null);
        return builder.build();
    }

    @Override
    public String toString() {
        return "Request{method=" + this.method + ", url=" + this.httpRequest + "}";
    }

    /** The diagram role: parser functions, drawer and prepare step (see the class comment). */
    public DiagramPipeline(Object lineSink, Object snapshotSource, Object diagnosticsSource, Object drawer, Object prepare) {
        this.lineSink = lineSink;
        this.snapshotSource = snapshotSource;
        this.diagnosticsSource = diagnosticsSource;
        this.drawer = drawer;
        this.prepare = prepare;
    }

    /** One streaming step: feeds the blocks, snapshots, restyles, prepares and draws. */
    public RenderUpdate render(ScopeInput previous, java.util.List blocks, long seq, boolean isFinal) {
        // Every block reaches the parser before the snapshot is read, so the IR reflects the whole
        // chunk, and blocks are parsed in list order.
        for (Object block : blocks) {
            FnCalls.call(this.lineSink, block);
        }
        Object ir = FnCalls.call(this.snapshotSource);
        java.util.List diagnostics = (java.util.List) FnCalls.call(this.diagnosticsSource);
        // Style tables apply only to DeploymentDiagram snapshots and only after applyConfig or
        // updateTables has set them; other IR kinds pass through unchanged.
        if (ir instanceof DeploymentDiagram && this.styleTables != null) {
            ir = MermaidStyles.apply((DeploymentDiagram) ir, this.styleTables);
        }
        // prepare runs after restyling, so it sees the styled IR.
        if (this.prepare != null) {
            FnCalls.call(this.prepare, ir, isFinal);
        }
        // drawer must be a DiagramDrawer, or the cast fails; previous, seq and isFinal go into its
        // result together with the IR and diagnostics.
        RenderResult step = ((DiagramDrawer) this.drawer).buildResult(previous, seq, isFinal, ir, diagnostics);
        return RenderUpdate.of(step);
    }

    public FrameResult feed(Viewport previous, java.util.List blocks, long seq, boolean isFinal) {
        // previous must actually be a ScopeInput, or the cast fails.
        return FrameResult.of(render((ScopeInput) previous, blocks, seq, isFinal));
    }

    /** The style side tables for the next steps. */
    public void applyConfig(LookupTables tables) {
        // Both setters replace the tables wholesale, and the new tables are used from the next
        // render call on.
        this.styleTables = tables;
    }

    public void updateTables(LookupTables tables) {
        this.styleTables = tables;
    }

    // PlantUML role (diag4): the ditaa renderer's pipeline. snapshot () -> IR, diagnostics () ->
    // list, options (IR) -> LayoutOptions, layout (previous laid-out, IR, options, seq, isFinal)
    // -> laid-out diagram, render (IR, previous snapshot, laid-out, isFinal) -> draw commands,
    // prepare (IR, options, isFinal) or (IR, isFinal) runs before layout, adjust (IR, laid-out) -> laid-out (optional) runs
    // between layout and render. delegate is the object whose resolve runs one step (this one).
    public Object optionsFn;
    public Object layoutFn;
    public Object renderFn;
    public Object adjustFn;
    public DiagramPipeline delegate;

    /** The PlantUML role (mask: Kotlin's default-argument bits, no value of this form). (diag4) */
    public DiagramPipeline(Object snapshotSource, Object diagnosticsSource, Object optionsFn, Object layoutFn, Object renderFn,
            Object prepare, Object adjustFn, int mask) {
        this.snapshotSource = snapshotSource;
        this.diagnosticsSource = diagnosticsSource;
        this.optionsFn = optionsFn;
        this.layoutFn = layoutFn;
        this.renderFn = renderFn;
        this.prepare = prepare;
        this.adjustFn = adjustFn;
        // delegate points back at this instance, so resolve runs on this pipeline itself.
        this.delegate = this;
    }

    /** The flag prepare and render get: whether this is the full (final) pass. (diag4) */
    protected boolean fullPass(boolean isFinal) {
        // Here the full-pass flag is simply isFinal; an override can separate the two, because
        // prepare and render read the full flag while layout still gets isFinal.
        return isFinal;
    }

    /**
     * One streaming step of the PlantUML role: snapshot the IR and diagnostics, prepare, lay out
     * (seeded with the previous layout), draw, and answer the new snapshot with what changed
     * since previous. (diag4)
     */
    public ScopedResult resolve(ScopeInput previous, long seq, boolean isFinal) {
        Object ir = FnCalls.call(this.snapshotSource);
        // Without a diagnostics source, diags stays null and becomes an empty list further down.
        Object diags = this.diagnosticsSource != null ? FnCalls.call(this.diagnosticsSource) : null;
        Object options = this.optionsFn != null ? FnCalls.call(this.optionsFn, ir) : PlantUmlPipelines.optionsFor(ir);
        boolean full = fullPass(isFinal);
        if (this.prepare != null) {
            // The ditaa prepare step (DiagramRenderer3 kind 12) is a three-argument function.
            if (FnCalls.callable(this.prepare, 3)) {
                FnCalls.call(this.prepare, ir, options, full);
            } else {
                FnCalls.call(this.prepare, ir, full);
            }
        }
        // On a first step, or when previous has no layout, null is passed as the layout seed.
        LayoutResult prevLayout = previous != null && previous.layout != null ? DiagramResult.of(previous.layout) : null;
        Object laidOut = FnCalls.call(this.layoutFn, prevLayout, ir, options, seq, isFinal);
        // A layout function that returns anything other than a LayoutResult yields
        // LayoutResult.EMPTY instead of failing.
        LayoutResult laid = laidOut instanceof LayoutResult ? (LayoutResult) laidOut : LayoutResult.EMPTY;
        if (this.adjustFn != null) {
            Object adjusted = FnCalls.call(this.adjustFn, ir, laid);
            // An adjust result that is not a LayoutResult, including null, is ignored and the
            // unadjusted layout stays.
            if (adjusted instanceof LayoutResult) {
                laid = (LayoutResult) adjusted;
            }
        }
        // The layout is copied with this step's IR and seq attached before drawing, so render and
        // the stored scope see the same stamped layout.
        laid = DiagramResult.of(LayoutResult.copy(laid, ir, null, null, null, null, seq, 0x1E));
        Object drawn = FnCalls.call(this.renderFn, ir, previous, laid, full);
        // A render result that is not a list draws nothing; a list is sorted by z so lower layers
        // come first.
        java.util.List commands = drawn instanceof java.util.List ? DrawingBuilder.sortByZ((java.util.List) drawn)
                : java.util.Collections.emptyList();
        java.util.List diagnostics = diags instanceof java.util.List ? new java.util.ArrayList((java.util.List) diags)
                : new java.util.ArrayList();
        // An IR that is not a DiagramBase is stored as null in the scope, while its commands are
        // still kept.
        ScopeInput next = new ScopeInput(ir instanceof DiagramBase ? (DiagramBase) ir : null, laid, commands, diagnostics, seq, isFinal,
                DiagramType.PLANTUML);
        // The patch from previous to next is what the result carries as this step's change.
        return new RenderResult(next, DiagramDrawer.patch(previous, next), commands, seq);
    }
}
