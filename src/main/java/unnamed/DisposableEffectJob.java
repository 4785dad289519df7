/*
 * Backs the DisposableEffect and SideEffect helpers. disposableEffect stores a fresh holder when a
 * key changes or nothing is remembered yet. The composition's remember callbacks then run the
 * effect, and later its disposer.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

/**
 * The remembered holder of a DisposableEffect: when it enters the composition, effect (a 1-arg
 * function, called with this holder as its scope) runs and returns the disposer (a 0-arg
 * function or a kotlinx DisposableHandle); the disposer runs when the effect leaves the
 * composition or its keys change.
 */
public final class DisposableEffectJob implements RememberObserver {
    private final Object effect;
    private Object disposer;

    public DisposableEffectJob(Object effect) {
        this.effect = effect;
    }

    /** DisposableEffect(keys..., effect) at the composer's position. */
    public static void disposableEffect(Composer composer, Object effect, Object... keys) {
        boolean changed = false;
        // Uses |= so that composer.changed runs for every key in turn; || would skip the remaining
        // keys after the first change.
        for (Object key : keys) changed |= composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            composer.updateRememberedValue(new DisposableEffectJob(effect));
        }
    }

    /** SideEffect(effect): effect (a 0-arg function) runs after every pass that reaches it. */
    public static void sideEffect(Composer composer, Object effect) {
        composer.recordSideEffect(effect);
    }

    /** What the effect returns: onDispose(block) makes a disposer running block. */
    public Object onDispose(Object block) {
        return block;
    }

    @Override
    public void onRemembered() {
        // The effect receives this holder, so it can call onDispose; whatever it returns is kept
        // as the disposer.
        disposer = FnCalls.call(effect, this);
    }

    @Override
    public void onForgotten() {
        dispose();
    }

    /**
     * A holder that is abandoned never had onRemembered called, so it has no disposer to run.
     */
    @Override
    public void onAbandoned() {
    }

    private void dispose() {
        Object d = disposer;
        // The field is cleared before disposing, so a second dispose finds null and does nothing.
        disposer = null;
        if (d == null) return;
        if (d instanceof kotlinx.coroutines.DisposableHandle) {
            ((kotlinx.coroutines.DisposableHandle) d).dispose();
        } else {
            FnCalls.call(d);
        }
    }
}
