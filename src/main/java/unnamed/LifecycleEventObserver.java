/*
 * Callback type that LifecycleRegistry calls with its owner and each event it dispatches.
 */
package unnamed;

/** Told of each lifecycle event of the lifecycle it observes. */
public interface LifecycleEventObserver {
    void onStateChanged(Object source, LifecycleEvent event);
}
