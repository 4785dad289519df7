/*
 * A function object that runs one composable update block chosen by kind. Only kind 2 exists, and
 * it sets the node's materialized modifier inside a replace group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable update blocks by kind, run with a SkippableUpdaterHandle. Kind 2: sets the materialized
 * modifier on the node being emitted (what Layout's materializerOf(modifier) does).
 */
public class ModifierContentLambda implements Function3 {
    public final int kind;
    public final UiModifier modifier;

    public ModifierContentLambda(int kind, UiModifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object updater, Object composer, Object changed) {
        // Any other kind fails at once instead of silently doing nothing.
        if (kind != 2) {
            throw new IllegalStateException("ModifierContentLambda: no block of kind " + kind);
        }
        Composer c = (Composer) composer;
        // The replace group brackets the materialization; every startReplaceGroup needs its
        // matching endReplaceGroup below.
        c.startReplaceGroup(509942095);
        // The modifier is materialized against this composer before the setter stores it on the
        // node.
        UiUtils.set(LayoutNodeSetters.SetModifier, c, ComposeComposables.materializeModifier(c, modifier));
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
