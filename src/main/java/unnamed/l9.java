package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A draggable's state over named anchors (Compose's AnchoredDraggableState) under its short name:
 * c the current value (a state), e() the anchors (positions by value; field a of the result).
 */
public final class l9 {
    /** The anchors (Compose's DraggableAnchors): a maps each value to its position. */
    public static class Anchors {
        public final Map<Object, Float> a;

        public Anchors(Map<Object, Float> positions) {
            this.a = positions;
        }
    }

    public final SnapshotMutableState c;
    /** The current value under its Compose name (the same state as c). */
    public final SnapshotMutableState currentValue;
    private Anchors anchors = new Anchors(new LinkedHashMap<>());

    public l9(Object initialValue) {
        this.c = StateFactory.mutableStateOf(initialValue);
        this.currentValue = this.c;
    }

    public Anchors e() {
        return anchors;
    }

    public void updateAnchors(Map<Object, Float> positions) {
        anchors = new Anchors(new LinkedHashMap<>(positions));
    }

    /** Settles at value (Compose animates there; here at once). */
    public void snapTo(Object value) {
        c.setValue(value);
    }
}
