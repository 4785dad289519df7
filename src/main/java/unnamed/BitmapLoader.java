/*
 * Groups the callbacks and step wrappers of one diagram family's streaming pipeline and creates
 * the scheduler that runs them. All fields are fixed at construction.
 */
package unnamed;

/**
 * A diagram family's streaming pipeline as LayoutRenderer's pipeline role builds it: the snapshot
 * and diagnostics functions, the layout step, the render step, the extra step between them, and
 * the pass-through hooks (post-layout and final steps, run after the extra step; the failure
 * handler).
 * {@link #scheduler} runs a step.
 */
public class BitmapLoader {
    public final Object snapshotFn;
    public final Object diagnosticsFn;
    public final Object finalStep;
    public final Wrapper layout;
    public final StageWrapper render;
    public final FallbackStageWrapper extra;
    public final CallbackWrapper postLayout;
    public final Wrapper failureHandler;
    public final PipelineScheduler scheduler;

    public BitmapLoader(Object snapshotFn, Object diagnosticsFn, Object finalStep, Wrapper layout, StageWrapper render,
            FallbackStageWrapper extra, CallbackWrapper postLayout, Wrapper failureHandler) {
        this.snapshotFn = snapshotFn;
        this.diagnosticsFn = diagnosticsFn;
        this.finalStep = finalStep;
        this.layout = layout;
        this.render = render;
        this.extra = extra;
        this.postLayout = postLayout;
        this.failureHandler = failureHandler;
        // Assigned last: the scheduler is handed this during construction, and by then every other
        // field is already set.
        this.scheduler = new PipelineScheduler(this);
    }
}
