/*
 * Invoked with the new wheel index but ignores it and reads the hour from hourState instead. It
 * compares that hour with lastHour, flips the meridiem wheel when the hour crosses between 11 and
 * 12, records the hour, then emits the time from all three wheels.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The AM/PM picker's hour-wheel change handler: when the hour crosses between 11 and 12 the
 * meridiem wheel flips (as a clock does), then the new time is sent. lastHour keeps the hour seen
 * last.
 */
public final class HourWheelChangeLambda implements Function1 {
    public final PickerState meridiemState;
    public final PickerState hourState;
    public final PickerState minuteState;
    public final PickerLanguage language;
    public final Disposable disposable;
    public final CoroutineHandle scope;
    public final List meridiems;
    public final IntStateHolder lastHour;

    public HourWheelChangeLambda(PickerState meridiemState, PickerState hourState, PickerState minuteState, PickerLanguage language,
            Disposable disposable, CoroutineHandle scope, List meridiems, IntStateHolder lastHour) {
        this.meridiemState = meridiemState;
        this.hourState = hourState;
        this.minuteState = minuteState;
        this.language = language;
        this.disposable = disposable;
        this.scope = scope;
        this.meridiems = meridiems;
        this.lastHour = lastHour;
    }

    @Override
    public Object invoke(Object index) {
        int hour = ((Number) hourState.getValue()).intValue();
        // lastHour is mapped into 1..12: 0 and 12 both become 12, and 13 becomes 1.
        int previous = lastHour.getIntValue() % 12 == 0 ? 12 : lastHour.getIntValue() % 12;
        // Only a step between 11 and 12, in either direction, flips the meridiem; 10 to 11 or 12
        // to 1 leaves it alone.
        if ((previous == 11 && hour == 12) || (previous == 12 && hour == 11)) {
            // Moves to the next meridiem and wraps at the end; max(1, ...) avoids a modulo by zero
            // when the list is empty.
            meridiemState.select((meridiemState.selectedIndex() + 1) % Math.max(1, meridiems.size()));
        }
        // The raw hour is stored before emitting, so the next change compares against it.
        lastHour.setIntValue(hour);
        ComposeUtilKt.emitTimeFromAmPm(meridiemState, hourState, minuteState, language, disposable);
        return Unit.INSTANCE;
    }
}
