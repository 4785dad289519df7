/*
 * Captures every argument of one TimePickerContent call so the composable can be run again later;
 * invoke replays them with the composer it is handed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs ComposeUtilKt.TimePickerContent with its arguments when its scope recomposes. */
public final class TimePickerRestartLambda implements Function2 {
    public final UiModifier modifier;
    public final ClockTime clockTime;
    public final int visibleCount;
    public final PickerConfig config;
    public final WheelStyle style;
    public final WheelColors colors;
    public final WheelScrollState scrollState;
    public final Disposable disposable;
    public final int changed;

    public TimePickerRestartLambda(UiModifier modifier, ClockTime clockTime, int visibleCount, PickerConfig config, WheelStyle style, WheelColors colors, WheelScrollState scrollState, Disposable disposable, int changed) {
        this.modifier = modifier;
        this.clockTime = clockTime;
        this.visibleCount = visibleCount;
        this.config = config;
        this.style = style;
        this.colors = colors;
        this.scrollState = scrollState;
        this.disposable = disposable;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Passes the saved changed flags with their lowest bit set through ChangedFlags.update;
        // the force argument is not used.
        ComposeUtilKt.TimePickerContent(modifier, clockTime, visibleCount, config, style, colors, scrollState, disposable, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
