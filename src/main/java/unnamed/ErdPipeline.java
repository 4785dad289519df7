package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The streaming pipeline of the PlantUML ER diagram: the PlantUML pipeline of
 * {@link DiagramPipeline} (snapshot, diagnostics, options, prepare, layout, render) with two
 * post-layout steps, each (IR, laid-out) -> laid-out, run in order between layout and render.
 * runner is the object whose process runs one step (this one).
 */
public class ErdPipeline extends DiagramPipeline {
    public final Object layoutStep;
    public final Object finalStep;
    public final ErdPipeline runner;
    /**
     * A Chen diagram (@startchen): every pass is drawn as the streaming passes are, attributes as
     * nodes of their own beside their entity; otherwise the final pass folds them into the
     * entity's card.
     */
    public boolean chen;

    public ErdPipeline(Object snapshotSource, Object diagnosticsSource, Object optionsFn, Object layoutFn, Object renderFn,
            Object layoutStep, Object prepare, Object finalStep) {
        super(snapshotSource, diagnosticsSource, optionsFn, layoutFn, renderFn, prepare, null, 0);
        this.layoutStep = layoutStep;
        this.finalStep = finalStep;
        this.adjustFn = new Function2() {
            @Override
            public Object invoke(Object ir, Object laidOut) {
                Object laid = laidOut;
                if (ErdPipeline.this.layoutStep != null) {
                    Object out = FnCalls.call(ErdPipeline.this.layoutStep, ir, laid);
                    if (out instanceof LayoutResult) {
                        laid = out;
                    }
                }
                if (ErdPipeline.this.finalStep != null) {
                    Object out = FnCalls.call(ErdPipeline.this.finalStep, ir, laid);
                    if (out instanceof LayoutResult) {
                        laid = out;
                    }
                }
                return laid;
            }
        };
        this.runner = this;
    }

    @Override
    protected boolean fullPass(boolean isFinal) {
        return isFinal && !this.chen;
    }

    /** One streaming step (previous snapshot, sequence number, final flag). */
    public ScopedResult process(ScopeInput previous, long seq, boolean isFinal) {
        return resolve(previous, seq, isFinal);
    }
}
