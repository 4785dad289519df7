/*
 * Stores the arguments of one composable call so it can be run again. invoke casts its first
 * argument to a Composer and, chosen by sw, forwards the stored state, content and change flags to
 * one of six renderers. It always returns UnitValue.INSTANCE and never reads its second argument.
 */
package unnamed;

public final class DelegatingComposable implements ComposableFunction {
    public final int sw;
    public final JComposable composeState;
    public final ComposableContent context;
    public final int changed;

    public DelegatingComposable(JComposable composeState, ComposableContent context, int changed, int sw) {
        this.sw = sw;
        this.composeState = composeState;
        this.context = context;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Selectors 0 to 4 pick header, footer, layout, section and themed-or-fallback rendering;
        // any other value, negative ones included, falls to the themed container.
        switch (sw) {
            case 0:{
                // Every branch sets the lowest bit of changed before DiagramStyles.mixBits, so the
                // flags passed on always carry that bit, e.g. a stored 6 becomes 7.
                FileRenderer.renderHeader(this.composeState, this.context, composer, DiagramStyles.mixBits(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 1:{
                FileRenderer.renderFooter(this.composeState, this.context, composer, DiagramStyles.mixBits(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 2:{
                RankUtil.applyLayout(this.composeState, this.context, composer, DiagramStyles.mixBits(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 3:{
                SectionBuilder.build(this.composeState, this.context, composer, DiagramStyles.mixBits(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            case 4:{
                UtilityHelpers.ThemedOrFallback(this.composeState, this.context, composer, DiagramStyles.mixBits(this.changed | 1));
                return UnitValue.INSTANCE;
            }
            default:{
                UtilityHelpers.ThemedContainer(this.composeState, this.context, composer, DiagramStyles.mixBits(this.changed | 1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
