/*
 * Checks one observed state against the set of states changed by an apply, and calls the observer
 * only for states in that set.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Visits one observed state of a {@link SnapshotObserver} after an apply: when the applied change
 * set holds it, the observer records the change.
 */
public final class ChangeNotifier implements Function1<Object, Object> {
    public final Set changed;
    public final SnapshotObserver observer;

    public ChangeNotifier(Set changed, SnapshotObserver observer) {
        this.changed = changed;
        this.observer = observer;
    }

    @Override
    public Object invoke(Object state) {
        // Membership follows the given set's contains; every state, changed or not, yields Unit.
        if (changed.contains(state)) {
            observer.onChanged(state);
        }
        return kotlin.Unit.INSTANCE;
    }
}
