/*
 * Maps each event to the state it produces and, from a state, picks the single event that moves
 * one step up or down; the registry chains these steps to cross several states.
 */
package unnamed;

/** A lifecycle event (lifecycle's Lifecycle.Event) and the state it leads to. */
public enum LifecycleEvent implements yl2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    public zl2 targetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return zl2.CREATED;
            case ON_START:
            case ON_PAUSE:
                return zl2.STARTED;
            case ON_RESUME:
                return zl2.RESUMED;
            case ON_DESTROY:
                return zl2.DESTROYED;
            default:
                // ON_ANY is the only constant that reaches here, so asking it for a target state
                // throws.
                throw new IllegalArgumentException(this + " has no target state");
        }
    }

    /** The event that moves a lifecycle up from state (ON_CREATE from INITIALIZED, ...), or null. */
    public static LifecycleEvent upFrom(zl2 state) {
        switch (state) {
            case INITIALIZED:
                return ON_CREATE;
            case CREATED:
                return ON_START;
            case STARTED:
                return ON_RESUME;
            default:
                // States with no step up, RESUMED and DESTROYED among them, give null.
                return null;
        }
    }

    /** The event that moves a lifecycle down from state (ON_PAUSE from RESUMED, ...), or null. */
    public static LifecycleEvent downFrom(zl2 state) {
        switch (state) {
            case CREATED:
                // CREATED steps down straight to ON_DESTROY; other states give null. For example
                // downFrom(RESUMED) is ON_PAUSE, whose targetState is STARTED.
                return ON_DESTROY;
            case STARTED:
                return ON_STOP;
            case RESUMED:
                return ON_PAUSE;
            default:
                return null;
        }
    }
}
