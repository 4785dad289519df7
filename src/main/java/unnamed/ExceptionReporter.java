/*
 * Lazy trace supplier: nothing is computed at construction, and each invoke asks trace for
 * target's trace afresh. kind is stored but does not change what invoke does.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Computes, when asked, the composition trace of an effect (kind 11: the place of target in the
 * composition, from trace).
 */
public final class ExceptionReporter implements Function0<String> {
    public final int kind;
    public final TraceContext trace;
    public final Object target;

    public ExceptionReporter(int kind, TraceContext trace, Object target) {
        this.kind = kind;
        this.trace = trace;
        this.target = target;
    }

    @Override
    public String invoke() {
        return trace.traceOf(target);
    }
}
