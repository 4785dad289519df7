/*
 * Captures every argument of a layout update so it can be replayed later. apply casts its first
 * argument to a Composer and checks that the second is a non-null Integer. It then forwards every
 * captured field, along with the composer, to FlagUtils.update. Before forwarding, the stored
 * flags get their lowest bit forced on and are passed through NodeShifter.mixBits.
 */
package unnamed;

public final class LayoutUpdateAction implements LayoutStage {
    public final InlineModel context;
    public final Clock clock;
    public final MarkdownTheme scheduler;
    public final Scheduler handler;
    public final Callback primary;
    public final Callback secondary;
    public final InsetsState resolver;
    public final Density theme;
    public final BoundsSpec bounds;
    public final int index;
    public final ColorMapping style;
    public final Metrics metrics;
    public final int flags;

    public LayoutUpdateAction(InlineModel context, Clock clock, MarkdownTheme scheduler, Scheduler handler,
                              Callback primary, Callback secondary, InsetsState resolver, Density theme,
                              BoundsSpec bounds, int index, ColorMapping style, Metrics metrics, int flags) {
        this.context = context;
        this.clock = clock;
        this.scheduler = scheduler;
        this.handler = handler;
        this.primary = primary;
        this.secondary = secondary;
        this.resolver = resolver;
        this.theme = theme;
        this.bounds = bounds;
        this.index = index;
        this.style = style;
        this.metrics = metrics;
        this.flags = flags;
    }

    @Override
    public final Object apply(Object composer, Object changed) {
        Composer nodeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // OR-ing in 1 sets the lowest bit, so flags 6 become 7 and flags 7 stay 7 before mixing.
        int mixed = NodeShifter.mixBits(this.flags | 1);
        FlagUtils.update(context, clock, this.scheduler, this.handler, this.primary, this.secondary, this.resolver, this.theme, this.bounds, this.index, this.style, this.metrics, nodeComposer, mixed);
        // Returns the shared unit value on every call.
        return UnitValue.INSTANCE;
    }
}
