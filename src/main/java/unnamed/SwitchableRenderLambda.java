/*
 * A two-argument composable lambda that renders its owner block through
 * UtilityHelpers.ContentSection with the stored content, modifier and flags. Both variant branches
 * make exactly the same call.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchableRenderLambda implements ComposableFunction {
    public final int variant;
    public final ContentBlock owner;
    public final ComposeLambda content;
    public final Modifier modifier;
    public final int flags;

    public SwitchableRenderLambda(ContentBlock block, ComposeLambda content, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.owner = block;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Modifier modifier = this.modifier;
        ComposeLambda content = this.content;
        ContentBlock owner = this.owner;
        Composer composer = (Composer)arg1;
        ((Integer)arg2).intValue();
        switch (variant) {
            case 0:
                // The lowest bit is forced on before mixing, so flags 6 become 7 and flags 7 stay
                // 7.
                UtilityHelpers.ContentSection(owner, content, modifier, composer, DiagramStyles.mixBits(flags | 1));
                return unit;
            default:
                UtilityHelpers.ContentSection(owner, content, modifier, composer, DiagramStyles.mixBits(flags | 1));
                return unit;
        }
    }
}
