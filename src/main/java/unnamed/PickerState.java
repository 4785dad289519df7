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
        return size == 0 ? null : items.get(Math.floorMod(listState.h(), size));
    }
}
