/*
 * Records only the most recent event; lastEvent stays null until the first dispatch, and source is
 * ignored.
 */
package unnamed;

/** A lifecycle observer that keeps the last event it was told of. */
public final class LifecycleListener implements LifecycleEventObserver {
    public LifecycleEvent lastEvent;

    @Override
    public void onStateChanged(Object source, LifecycleEvent event) {
        lastEvent = event;
    }
}
