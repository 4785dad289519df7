/*
 * One-shot lifecycle observer: on the first start event it unregisters itself and then calls f0 on
 * registry.
 */
package unnamed;

/**
 * Waits for the lifecycle to start, then asks the registry to re-attach saved-state handles on
 * the next recreation (p61.f0) and stops observing (UtilityHelpers.attachSavedStateHandle).
 */
public final class ws0 implements LifecycleEventObserver {
    public final p61 registry;
    public final m12 lifecycle;

    public ws0(p61 registry, m12 lifecycle) {
        this.registry = registry;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(Object source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            // Removing the observer before calling f0 stops later start events from reaching it,
            // so f0 runs at most once per registration.
            lifecycle.removeObserver(this);
            registry.f0();
        }
    }
}
