/*
 * Abstract tracker with a mutable current range, null until set, that update implementations react
 * to.
 */
package unnamed;

/**
 * Follows a range (DispatchingAction.kt kind 12): current is the range last seen, update() is
 * called after it changed (what to do then is the tracker's own). (kt1)
 */
public abstract class RangeTracker {
    public RangeValue current;

    public abstract void update();
}
