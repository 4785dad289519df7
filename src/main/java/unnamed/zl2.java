/*
 * isAtLeast relies on declaration order: STARTED is at least CREATED, while CREATED is not at
 * least STARTED.
 */
package unnamed;

/** A lifecycle's state (lifecycle's Lifecycle.State), in order. */
public enum zl2 implements LifecycleLevel {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(zl2 state) {
        return compareTo(state) >= 0;
    }
}
