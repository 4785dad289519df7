/*
 * Keeps a full log of emitted interactions and, beside it, an observable list of the ones still in
 * progress. tryEmit appends to the log, then builds a new current list and publishes it as an
 * unmodifiable list. Observers therefore never see a published list change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where a component reports its interactions (Compose's MutableInteractionSource): every emitted
 * interaction is kept in order, and the current ones (started, not yet ended) are observable.
 */
public class InteractionSource2 {
    private final List<Object> emitted = Collections.synchronizedList(new ArrayList<>());
    public final ObservableValue current = new ObservableValue(Collections.emptyList());

    /** Reports an interaction start (e.g. "drag-start") or end ("drag-stop"/"drag-cancel" end the drag). */
    public boolean tryEmit(Object interaction) {
        emitted.add(interaction);
        List<Object> now = new ArrayList<>((List<?>) current.getValue());
        String name = String.valueOf(interaction);
        if (name.endsWith("-stop") || name.endsWith("-cancel")) {
            // Matching uses the string name: "drag-stop" removes the element equal to the string
            // "drag-start".
            now.remove(name.substring(0, name.lastIndexOf('-')) + "-start");
        } else {
            // Every other name, with or without a -start suffix, is added as in progress.
            now.add(interaction);
        }
        current.setValue(Collections.unmodifiableList(now));
        return true;
    }

    public List<Object> emitted() {
        // Copying while holding the list's own monitor keeps a concurrent tryEmit from adding in
        // the middle of the copy.
        synchronized (emitted) {
            return new ArrayList<>(emitted);
        }
    }
}
