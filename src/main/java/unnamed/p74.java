/*
 * Lifecycle observer whose behaviour depends on kind. Kind 4 acts once: it checks the event,
 * removes itself from the source's lifecycle, and then restores the target.
 */
package unnamed;

/** Lifecycle observers by kind. 4: on ON_CREATE, restores a SavedStateHandles provider (lg4) and stops observing. */
public final class p74 implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public p74(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(Object source, LifecycleEvent event) {
        switch (kind) {
            case 4:
                // The first event this observer receives must be ON_CREATE; any other event
                // throws, and the observer is not removed.
                if (event != LifecycleEvent.ON_CREATE) {
                    throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
                }
                ((rg4) source).I().removeObserver(this);
                ((lg4) target).b();
                return;
            default:
                // Any kind other than 4 throws on its first event.
                throw new IllegalStateException("p74 kind " + kind);
        }
    }
}
