/*
 * Ignores both the wheel index and kind: every call reads the hour and minute states together
 * through emitTimeFromSuppliers and emits via disposable, so a change on either wheel recomputes
 * the whole time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The 24-hour picker's change handler for the hour wheel (kind 0) and the minute wheel (kind 1): sends the new time. */
public final class TimeChangeLambda implements Function1 {
    public final PickerState hourState;
    public final PickerState minuteState;
    public final Disposable disposable;
    public final int kind;

    public TimeChangeLambda(PickerState hourState, PickerState minuteState, Disposable disposable, int kind) {
        this.hourState = hourState;
        this.minuteState = minuteState;
        this.disposable = disposable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        ComposeUtilKt.emitTimeFromSuppliers(hourState, minuteState, disposable);
        return Unit.INSTANCE;
    }
}
