/*
 * A restart lambda for a composable. It keeps the arguments of one darkModeSetting call and
 * replays them when it is invoked with a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs a settings dialog when its scope is invalid, by kind: 3 darkModeSetting. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SettingsRestart implements Function2 {
    public final boolean enabled;
    public final DarkMode current;
    public final Function1 onSelectMode;
    public final Function0 onDismiss;
    public final int changed;
    public final int kind;

    public SettingsRestart(boolean enabled, DarkMode current, Function1 onSelectMode, Function0 onDismiss, int changed, int kind) {
        this.enabled = enabled;
        this.current = current;
        this.onSelectMode = onSelectMode;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        SlotComposer c = (SlotComposer) composer;
        // Only kind 3 is handled; any other kind throws before anything is drawn.
        if (kind != 3) {
            throw new IllegalStateException("SettingsRestart kind " + kind);
        }
        // The saved changed flags pass through ChangedFlags.update with their lowest bit set. The
        // second invoke argument is not used.
        ComposeUiUtilsKtKt.darkModeSetting(enabled, current, onSelectMode, onDismiss, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
