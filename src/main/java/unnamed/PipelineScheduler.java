/*
 * Adapts a BitmapLoader's functions into the Kotlin function shapes PlantUmlPipelines.step
 * expects, then runs one step. The loader's fields are read when each function is invoked, not
 * when schedule is called, so replacing a loader function affects the next invocation. The
 * snapshot and diagnostics functions are passed through without wrapping.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Runs one streaming step of a diagram pipeline (LayoutRenderer's pipeline role, see
 * {@link BitmapLoader}): snapshot the IR and diagnostics, lay it out seeded with the previous
 * layout, run the steps between layout and render (extra, post-layout, final), draw, and answer
 * the new snapshot with what changed. The step itself is PlantUmlPipelines.step.
 */
public class PipelineScheduler {
    public final BitmapLoader loader;

    public PipelineScheduler(BitmapLoader loader) {
        this.loader = loader;
    }

    /** One step after previous (null: the first), numbered seq; isFinal marks the source's end. */
    public ScopedResult schedule(ScopeInput previous, long seq, boolean isFinal) {
        final BitmapLoader l = this.loader;
        Function3<Object, Object, Object, Object> layoutFn = new Function3<Object, Object, Object, Object>() {
            @Override
            public Object invoke(Object prev, Object ir, Object options) {
                return l.layout.call(prev, ir, options);
            }
        };
        // Chains the optional post-layout functions in the order extra, postLayout, finalStep,
        // each seeing the previous one's output; a missing one passes the layout through.
        Function2<Object, Object, Object> betweenFn = new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object ir, Object laidOut) {
                Object laid = l.extra != null ? l.extra.call(ir, laidOut) : laidOut;
                if (l.postLayout != null) {
                    laid = l.postLayout.call(ir, laid);
                }
                if (l.finalStep != null) {
                    Object out = FnCalls.call(l.finalStep, ir, laid);
                    // finalStep's answer is used only when it is a LayoutResult; otherwise the
                    // layout from the earlier steps stands. postLayout's answer, by contrast, is
                    // used as is.
                    laid = out instanceof LayoutResult ? out : laid;
                }
                return laid;
            }
        };
        Function2<Object, Object, Object> renderFn = new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object ir, Object laidOut) {
                return l.render.call(ir, laidOut);
            }
        };
        return PlantUmlPipelines.step(l.snapshotFn, l.diagnosticsFn, layoutFn, betweenFn, renderFn, previous, seq, isFinal);
    }
}
