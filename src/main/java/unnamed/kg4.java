/*
 * Connects a key and a state holder to a saved-state registry and to a lifecycle, and detaches
 * itself when that lifecycle reports destruction. Attaching happens through q. The flag c guards
 * against a second attach and is cleared only by the destroy event, after which q may be called
 * again.
 */
package unnamed;

/**
 * Ties a view model's SavedStateHandle to a saved-state registry (lifecycle's
 * SavedStateHandleController): q(registry, lifecycle) registers the handle's state under key and
 * follows the lifecycle; c is true while attached (until the lifecycle is destroyed).
 */
public final class kg4 implements LifecycleEventObserver, AutoCloseable {
    public final String key;
    public final jg4 handle;
    public boolean c;
    private m12 lifecycle;

    public kg4(String key, jg4 handle) {
        this.key = key;
        this.handle = handle;
    }

    /** Attaches: the registry saves the handle's state under key; a second attach is an error. */
    public void q(p61 registry, m12 lifecycle) {
        // A second attach before ON_DESTROY throws, so each attach adds exactly one observer
        // registration.
        if (c) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        // The flag and the lifecycle field are set before observing, so onStateChanged can find
        // the lifecycle even if it runs during lifecycle.j.
        c = true;
        this.lifecycle = lifecycle;
        lifecycle.j(this);
        // The registry receives a method reference, so the handle's state is read when the
        // registry saves rather than at attach time.
        registry.registry.e0(key, handle::saveState);
    }

    @Override
    public void onStateChanged(Object source, LifecycleEvent event) {
        // Only ON_DESTROY is acted on. Removing the observer then ends this object's tie to that
        // lifecycle.
        if (event == LifecycleEvent.ON_DESTROY) {
            c = false;
            // lifecycle is still null if an event arrives before q has run.
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
    }

    /** Nothing to release: the registration ends with the lifecycle. */
    @Override
    public void close() {
    }
}
