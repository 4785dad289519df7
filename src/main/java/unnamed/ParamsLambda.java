/*
 * Captures eleven values at construction and, when invoked with a Composer, forwards all of them
 * with that composer to FlagUtils.apply along with flags from DiagramStyles.mixBits(49), returning
 * Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * Every field is final and set once, so each invocation passes the same values; only the composer
 * varies between calls.
 */
public final class ParamsLambda implements ComposableFunction {
    public final boolean enabled;
    public final String label;
    public final Provider provider;
    public final ReloadState reload;
    public final float sizeFactor;
    public final long duration;
    public final Bounds bounds;
    public final Shape shape;
    public final long delayMillis;
    public final ClockTime clock;
    public final Disposable callback;

    public ParamsLambda(boolean z, String str, Provider provider, ReloadState reloadState, float f, long j, Bounds bounds, Shape shape, long j2, ClockTime clockTime, Disposable disposable, int i) {
        this.enabled = z;
        this.label = str;
        this.provider = provider;
        this.reload = reloadState;
        this.sizeFactor = f;
        this.duration = j;
        this.bounds = bounds;
        this.shape = shape;
        this.delayMillis = j2;
        this.clock = clockTime;
        this.callback = disposable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are recomputed on every invocation rather than stored.
        int flags = DiagramStyles.mixBits(49);
        FlagUtils.apply(this.enabled, this.label, this.provider, this.reload, this.sizeFactor, this.duration, this.bounds, this.shape, this.delayMillis, this.clock, this.callback, composer, flags);
        return Unit.INSTANCE;
    }
}
