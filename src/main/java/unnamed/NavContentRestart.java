/*
 * Restart lambda for navSceneContent: it keeps the arguments of one call and, when invoked with a
 * composer, repeats that same call on it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs the shown scene (navSceneContent) when its scope is invalid. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavContentRestart implements Function2 {
    public final SceneState sceneState;
    public final NavEventState eventState;
    public final ContentAlignment alignment;
    public final Function1 transitionSpec;
    public final Function1 popTransitionSpec;
    public final Function2 predictivePopTransitionSpec;
    // The changed bits from the original call, reused on every restart.
    public final int changed;

    public NavContentRestart(SceneState sceneState, NavEventState eventState, ContentAlignment alignment, Function1 transitionSpec, Function1 popTransitionSpec, Function2 predictivePopTransitionSpec, int changed) {
        this.sceneState = sceneState;
        this.eventState = eventState;
        this.alignment = alignment;
        this.transitionSpec = transitionSpec;
        this.popTransitionSpec = popTransitionSpec;
        this.predictivePopTransitionSpec = predictivePopTransitionSpec;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer must be a SlotComposer; anything else fails the cast with
        // ClassCastException.
        SlotComposer c = (SlotComposer) composer;
        ComposeUiUtilsKtKt.navSceneContent(sceneState, eventState, alignment, transitionSpec, popTransitionSpec,
                predictivePopTransitionSpec, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
