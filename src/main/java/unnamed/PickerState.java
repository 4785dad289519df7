/*
 * Maps a wheel's unbounded centre position onto its list of values, so the wheel can scroll
 * endlessly while every read lands on a real item.
 */
package unnamed;

import java.util.List;

/**
 * A wheel picker (the timed-task time picker's hour and minute wheels): its values, and listState
 * the index of the item at the wheel's centre (it wraps: index modulo the number of values).
 */
public final class PickerState {
    public final List<?> items;
    public final sk3 listState;

    public PickerState(List<?> items, int initialIndex) {
        this.items = items;
        this.listState = new IntCell(initialIndex);
    }

    /** The value at the centre. */
    public Object currentValue() {
        int size = items.size();
        // floorMod keeps the index in 0..size-1 even for negative positions: with 12 items, a
        // position of -1 reads item 11 and 25 reads item 1. An empty list gives null instead of
        // dividing by zero.
        return size == 0 ? null : items.get(Math.floorMod(listState.h(), size));
    }

    /** The value at the centre (what the time picker reads as the wheel's value). (grab2) */
    public Object getValue() {
        return currentValue();
    }

    /** The centre index (modulo the number of values). (grab2) */
    public int selectedIndex() {
        int size = items.size();
        // Same reduction as currentValue; an empty list answers 0.
        return size == 0 ? 0 : Math.floorMod(listState.h(), size);
    }

    /** Puts the item at index in the centre. (grab2) */
    public void select(int index) {
        // The index is handed to listState as given, unreduced; the reads reduce it later.
        listState.i(index);
    }
}
