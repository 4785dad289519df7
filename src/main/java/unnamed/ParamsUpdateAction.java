/*
 * Captures the arguments of a render call and replays them when applied. apply casts its first
 * argument to a Composer, null-checks the second as an Integer, and forwards the stored values to
 * CollectionUtils.render. The flags get the lowest bit forced on and go through
 * NodeShifter.mixBits on the way.
 */
package unnamed;

public final class ParamsUpdateAction implements LayoutStage {
    public final CornerColors handler;
    public final ImageStore source;
    public final StyleSpec style;
    public final Callbacks callbacks;
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final PaddingValues provider;
    public final UiModifier settings;

    /**
     * The constructor takes its arguments in a different order from the one render receives, so
     * keep both in step when adding parameters.
     */
    public ParamsUpdateAction(ImageStore source, UiModifier settings, boolean enabled, StyleSpec style, CornerColors handler, PaddingValues provider, Callbacks callbacks, int flags, int index) {
        this.source = source;
        this.settings = settings;
        this.enabled = enabled;
        this.style = style;
        this.handler = handler;
        this.provider = provider;
        this.callbacks = callbacks;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object apply(Object composer, Object changed) {
        Composer nodeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // As in the layout action, flags 4 become 5 before mixing, and flags 5 stay 5.
        int mixed = NodeShifter.mixBits(this.flags | 1);
        // The index goes after the mixed flags here, the reverse of their order in the
        // constructor.
        CollectionUtils.render(this.source, this.settings, this.enabled, this.style, this.handler, this.provider, this.callbacks, nodeComposer, mixed, this.index);
        return UnitValue.INSTANCE;
    }
}
