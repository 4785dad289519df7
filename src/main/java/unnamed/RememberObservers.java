/*
 * Sends composition lifecycle events to a remembered value that is a RememberObserver or an
 * EffectObserver; every method ignores any other value.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

/** Tells remembered values that they entered or left the composition. */
final class RememberObservers {
    private RememberObservers() {
    }

    static boolean isObserver(Object v) {
        return v instanceof RememberObserver || v instanceof EffectObserver;
    }

    static void remembered(Object v) {
        // RememberObserver is tested first, so a value implementing both types gets only the
        // Compose callback. EffectObserver values restart, stop or pause instead.
        if (v instanceof RememberObserver) {
            ((RememberObserver) v).onRemembered();
        } else if (v instanceof EffectObserver) {
            ((EffectObserver) v).restart();
        }
    }

    static void forgotten(Object v) {
        if (v instanceof RememberObserver) {
            ((RememberObserver) v).onForgotten();
        } else if (v instanceof EffectObserver) {
            ((EffectObserver) v).onStop();
        }
    }

    static void abandoned(Object v) {
        if (v instanceof RememberObserver) {
            ((RememberObserver) v).onAbandoned();
        } else if (v instanceof EffectObserver) {
            ((EffectObserver) v).onPause();
        }
    }
}
