/*
 * Ignores both the wheel index and kind: every call reads the meridiem, hour and minute states
 * together through emitTimeFromAmPm, passing language along, and emits via disposable, so a change
 * on either wheel recomputes the whole time from the three states.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The AM/PM picker's change handler for the meridiem wheel (kind 0) and the minute wheel (kind 1): sends the new time. */
public final class TimeWheelChangeLambda implements Function1 {
    public final PickerState meridiemState;
    public final PickerState hourState;
    public final PickerState minuteState;
    public final PickerLanguage language;
    public final Disposable disposable;
    public final int kind;

    public TimeWheelChangeLambda(PickerState meridiemState, PickerState hourState, PickerState minuteState, PickerLanguage language,
            Disposable disposable, int kind) {
        this.meridiemState = meridiemState;
        this.hourState = hourState;
        this.minuteState = minuteState;
        this.language = language;
        this.disposable = disposable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        ComposeUtilKt.emitTimeFromAmPm(meridiemState, hourState, minuteState, language, disposable);
        return Unit.INSTANCE;
    }
}
