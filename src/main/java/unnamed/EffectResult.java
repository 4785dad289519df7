/*
 * Clears a held value when a disposable effect ends: dispose sets the target's value to null.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * What a DisposableEffect's effect returns (Compose's DisposableEffectResult): its dispose() runs
 * when the effect leaves the composition. Kind 0 (StateSetter2 variant 0): the size state the
 * same composable fills from onSizeChanged is cleared (set to null), so no stale size outlives
 * the content that was measured.
 */
public final class EffectResult implements DisposableHandle {
    public final Object target;
    public final int kind;

    public EffectResult(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * dispose casts target to ValueHolder, so a target of any other type fails there with a
     * ClassCastException.
     */
    @Override
    public void dispose() {
        ((ValueHolder) target).setValue(null);
    }
}
