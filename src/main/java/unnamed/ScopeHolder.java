/*
 * Ties a remembered coroutine scope to the composition lifecycle. Remembering passes through to a
 * scope that is itself a RememberObserver. Forgetting or abandoning ends the scope, either by
 * forwarding onForgotten or by cancelling a plain coroutine scope. The static fillWeight helper
 * shares the class but uses none of its state.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Two uses under one name: static modifiers of a Row/Column scope (see {@link LayoutScopeImpl}),
 * and, as an instance, the remembered holder of a rememberCoroutineScope scope: when the holder
 * leaves the composition the scope is cancelled.
 */
public final class ScopeHolder implements RememberObserver {
    /** The held scope (null for the static use). */
    public final CoroutineHandle scope;

    private ScopeHolder() {
        // The private no-argument form leaves scope null, which makes every lifecycle callback do
        // nothing.
        this.scope = null;
    }

    public ScopeHolder(CoroutineHandle scope) {
        this.scope = scope;
    }

    @Override
    public void onRemembered() {
        if (scope instanceof RememberObserver) {
            ((RememberObserver) scope).onRemembered();
        }
    }

    @Override
    public void onForgotten() {
        // Forgotten and abandoned end the scope the same way, so a scope from a discarded
        // composition is not left running.
        cancelScope();
    }

    @Override
    public void onAbandoned() {
        cancelScope();
    }

    private void cancelScope() {
        // An observer scope gets onForgotten rather than cancel, so ending it is left to its own
        // code.
        if (scope instanceof RememberObserver) {
            ((RememberObserver) scope).onForgotten();
        } else if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    /** weight(1, fill = true) in the given scope. */
    public static Modifier fillWeight(Object scope) {
        // The scope argument is not read; the modifier is built from the companion alone.
        return UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true);
    }
}
