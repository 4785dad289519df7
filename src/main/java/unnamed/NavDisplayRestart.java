/*
 * Restart lambda for navDisplay. The constructor captures the back-stack entries, the alignment,
 * the scene strategy, the three transition specs and onBack. invoke repeats the navDisplay call
 * with these values on the composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs navDisplay when its scope is invalid. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavDisplayRestart implements Function2 {
    // Held by reference, so a restart sees the list's current contents, not a snapshot taken at
    // capture.
    public final java.util.ArrayList entries;
    public final ContentAlignment alignment;
    public final SharedLambda sceneStrategy;
    public final Function1 transitionSpec;
    public final Function1 popTransitionSpec;
    public final Function2 predictivePopTransitionSpec;
    public final Function0 onBack;
    public final int changed;

    public NavDisplayRestart(java.util.ArrayList entries, ContentAlignment alignment, SharedLambda sceneStrategy, Function1 transitionSpec, Function1 popTransitionSpec, Function2 predictivePopTransitionSpec, Function0 onBack, int changed) {
        this.entries = entries;
        this.alignment = alignment;
        this.sceneStrategy = sceneStrategy;
        this.transitionSpec = transitionSpec;
        this.popTransitionSpec = popTransitionSpec;
        this.predictivePopTransitionSpec = predictivePopTransitionSpec;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only a SlotComposer is accepted here.
        SlotComposer c = (SlotComposer) composer;
        // changed | 1 sets bit 0 of the saved flags before ChangedFlags.update; for example, 0
        // becomes 1.
        ComposeUiUtilsKtKt.navDisplay(entries, alignment, sceneStrategy, transitionSpec, popTransitionSpec, predictivePopTransitionSpec,
                onBack, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
