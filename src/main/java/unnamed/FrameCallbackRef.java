/*
 * Wraps a FrameScheduler as a function reference to its scheduleFrameEndCallback method. Equality
 * and hashCode compare the references that toReference builds, so any object that is both a
 * FrameCallbackScheduler and a ReferenceAdapter can compare equal.
 */
package unnamed;

public final class FrameCallbackRef implements FrameCallbackScheduler, ReferenceAdapter
{
    public final FrameScheduler owner;

    public FrameCallbackRef(FrameScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final CallableValue toReference() {
        // A new reference is built on every call, and equals and hashCode rely on it.
        return new AbstractDrawer(1, this.owner, FrameScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0, 0);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof FrameCallbackScheduler && o instanceof ReferenceAdapter) {
            return this.toReference().equals(((ReferenceAdapter) o).toReference());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.toReference().hashCode();
    }
}
