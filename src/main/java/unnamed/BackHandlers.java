/*
 * Connects a composable back handler to the hosting activity. It finds the HostActivity by
 * unwrapping the composition's Context, then runs a disposable effect keyed on enabled, onBack and
 * the activity. The effect registers a BackCallback that calls onBack. When any key changes, or
 * the effect leaves the composition, its dispose function removes that callback, so this call site
 * keeps at most one callback registered at a time.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** BackHandler under the name the navigation display uses. */
public final class BackHandlers {
    private BackHandlers() {
    }

    /**
     * While enabled, the activity's back button runs onBack (a callback on its back dispatcher,
     * removed when this leaves the composition or changes). state: the display's back state;
     * priority: unused here.
     */
    public static void handle(NavEventState state, boolean enabled, Object priority, Object onBack, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        HostActivity activity = hostOf((Context) c.consume(CompositionLocals.LocalContext));
        DisposableEffectJob.disposableEffect(c, (Function1<Object, Object>) scope -> {
            // With no activity or while disabled, nothing is registered and the returned dispose
            // function does nothing.
            if (activity == null || !enabled) {
                return (Function0<Unit>) () -> Unit.INSTANCE;
            }
            BackCallback callback = new BackCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    FnCalls.call(onBack);
                }
            };
            activity.getOnBackPressedDispatcher().addCallback(callback);
            return (Function0<Unit>) () -> {
                callback.remove();
                return Unit.INSTANCE;
            };
        }, enabled, onBack, activity);
    }

    static HostActivity hostOf(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof HostActivity) {
                return (HostActivity) current;
            }
            // Each step unwraps one ContextWrapper layer; a context that is neither a HostActivity
            // nor a wrapper ends the walk, and the method returns null.
            current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
        }
        return null;
    }
}
