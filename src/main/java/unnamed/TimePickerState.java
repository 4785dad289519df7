/*
 * Wraps one StateCell; both select overloads end in LocalTime.of, so seconds are always zero and
 * an out-of-range hour or minute throws DateTimeException instead of being stored.
 */
package unnamed;

import java.time.LocalTime;

/**
 * The time picker of the timed-task dialog: {@link #selectedTime} holds the picked time (a
 * java.time.LocalTime at whole minutes, so its text is "HH:mm"), null until one is picked.
 */
public final class TimePickerState {
    public final StateCell<Object> selectedTime = new StateCell<>(null);

    public TimePickerState() {
    }

    /** Picks hour:minute (24-hour clock). */
    public void select(int hour, int minute) {
        selectedTime.setValue(LocalTime.of(hour, minute));
    }

    /** Picks the time of text "HH:mm". */
    public void select(String text) {
        // LocalTime.parse accepts "09:30" or "09:30:15"; re-selecting by hour and minute drops any
        // seconds, and malformed text throws DateTimeParseException.
        LocalTime time = LocalTime.parse(text);
        select(time.getHour(), time.getMinute());
    }

    public void clear() {
        selectedTime.setValue(null);
    }
}
