/*
 * Restart lambda for navHost: it stores every argument of one navHost call, from the back stack
 * and entry decorators to the entry provider, and invoke repeats that call on the composer it is
 * given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs navHost when its scope is invalid. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavHostRestart implements Function2 {
    // Kept by reference, so the repeated call sees any changes made to this list or to
    // entryDecorators after capture.
    public final java.util.List backStack;
    public final ContentAlignment alignment;
    public final Function0 onBack;
    public final java.util.List entryDecorators;
    public final SharedLambda sceneStrategy;
    public final Function1 transitionSpec;
    public final Function1 popTransitionSpec;
    public final Function2 predictivePopTransitionSpec;
    public final Function1 entryProvider;
    // The changed mask of the first call, reused for each repeat.
    public final int changed;

    public NavHostRestart(java.util.List backStack, ContentAlignment alignment, Function0 onBack, java.util.List entryDecorators, SharedLambda sceneStrategy, Function1 transitionSpec, Function1 popTransitionSpec, Function2 predictivePopTransitionSpec, Function1 entryProvider, int changed) {
        this.backStack = backStack;
        this.alignment = alignment;
        this.onBack = onBack;
        this.entryDecorators = entryDecorators;
        this.sceneStrategy = sceneStrategy;
        this.transitionSpec = transitionSpec;
        this.popTransitionSpec = popTransitionSpec;
        this.predictivePopTransitionSpec = predictivePopTransitionSpec;
        this.entryProvider = entryProvider;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        SlotComposer c = (SlotComposer) composer;
        // Bit 0 is forced on before ChangedFlags.update, so a saved 4 is passed as 5; the composer
        // is cast to SlotComposer first.
        ComposeUiUtilsKtKt.navHost(backStack, alignment, onBack, entryDecorators, sceneStrategy, transitionSpec, popTransitionSpec,
                predictivePopTransitionSpec, entryProvider, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
