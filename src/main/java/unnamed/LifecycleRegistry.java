/*
 * Keeps one current state and a map from each observer to the state it has been brought to.
 * Observers join through addObserver or its aliases j, register and addListener, which replay the
 * up events they missed; moveTo and handleLifecycleEvent then walk the state one event at a time
 * and tell every observer each step. Reaching DESTROYED drops all observers, and nothing moves up
 * from there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lifecycle of an activity or screen (lifecycle's LifecycleRegistry): its state, and the
 * observers told of every event. An observer added late is brought up to the current state
 * event by event.
 */
public final class LifecycleRegistry extends m12 {
    public final Object owner;
    private zl2 state = zl2.INITIALIZED;
    /**
     * LinkedHashMap keeps dispatch in the order observers were added.
     */
    private final Map<LifecycleEventObserver, zl2> observers = new LinkedHashMap<>();

    public LifecycleRegistry(Object owner) {
        this.owner = owner;
    }

    /** createUnsafe / (owner, enforceMainThread): this registry never checks the thread. (lib2) */
    public LifecycleRegistry(Object owner, boolean enforceMainThread) {
        this(owner);
    }

    public zl2 getCurrentState() {
        return state;
    }

    public zl2 currentState() {
        return state;
    }

    /** The current state (the saved-state code's name). */
    public zl2 x() {
        return state;
    }

    public void addObserver(LifecycleEventObserver observer) {
        // Adding the same observer twice does nothing, so it is never replayed twice.
        if (observers.containsKey(observer)) {
            return;
        }
        // An observer added after destruction starts, and stays, at DESTROYED; otherwise it starts
        // at INITIALIZED and climbs.
        zl2 observed = state == zl2.DESTROYED ? zl2.DESTROYED : zl2.INITIALIZED;
        observers.put(observer, observed);
        // containsKey is rechecked because the observer may remove itself inside onStateChanged.
        // Adding while RESUMED delivers ON_CREATE, ON_START and ON_RESUME in that order, the map
        // entry updated before each callback.
        while (observers.containsKey(observer) && observed.compareTo(state) < 0) {
            LifecycleEvent event = LifecycleEvent.upFrom(observed);
            if (event == null) {
                break;
            }
            observed = event.targetState();
            observers.put(observer, observed);
            observer.onStateChanged(owner, event);
        }
    }

    /** addObserver under the names other files use. */
    public void j(Object observer) {
        addObserver((LifecycleEventObserver) observer);
    }

    public void register(Object observer) {
        addObserver((LifecycleEventObserver) observer);
    }

    public void addListener(LifecycleEventObserver observer) {
        addObserver(observer);
    }

    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    /** Moves to the event's target state and tells every observer. */
    public void handleLifecycleEvent(LifecycleEvent event) {
        // ON_ANY throws here, through targetState.
        moveTo(event.targetState());
    }

    /** Moves to target one state at a time, telling the observers of each event. */
    public void moveTo(zl2 target) {
        // Once destroyed, only DESTROYED itself is an allowed target; any other throws
        // IllegalStateException.
        if (state == zl2.DESTROYED && target != zl2.DESTROYED) {
            throw new IllegalStateException("no event up from DESTROYED");
        }
        while (state != target) {
            // Direction comes from zl2's compareTo: a target ordered after state is reached
            // through upFrom events, one ordered before it through downFrom.
            LifecycleEvent event = state.compareTo(target) < 0 ? LifecycleEvent.upFrom(state) : LifecycleEvent.downFrom(state);
            if (event == null) {
                // When no single event exists for the step, the state jumps to target without
                // notifying anyone.
                state = target;
                break;
            }
            state = event.targetState();
            // Iterating a copy lets observers add or remove observers during callbacks; the
            // containsKey test skips any removed earlier in the same step, and one added mid-step
            // was already brought to the new state by addObserver.
            for (LifecycleEventObserver observer : new ArrayList<>(observers.keySet())) {
                if (observers.containsKey(observer)) {
                    observers.put(observer, state);
                    observer.onStateChanged(owner, event);
                }
            }
        }
        if (state == zl2.DESTROYED) {
            // A registry that reached DESTROYED keeps no observers.
            observers.clear();
        }
    }
}
