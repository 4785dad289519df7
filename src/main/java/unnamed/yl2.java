/*
 * Gives the six lifecycle event constants short aliases; each field is the very same
 * LifecycleEvent object, so identity comparisons against either name agree.
 */
package unnamed;

/** A lifecycle event under its short name; the values are {@link LifecycleEvent}s. */
public interface yl2 {
    LifecycleEvent ON_CREATE = LifecycleEvent.ON_CREATE;
    LifecycleEvent ON_START = LifecycleEvent.ON_START;
    LifecycleEvent ON_RESUME = LifecycleEvent.ON_RESUME;
    LifecycleEvent ON_PAUSE = LifecycleEvent.ON_PAUSE;
    LifecycleEvent ON_STOP = LifecycleEvent.ON_STOP;
    LifecycleEvent ON_DESTROY = LifecycleEvent.ON_DESTROY;
}
