/*
 * Packs a callback with its scope, dispatcher, state, registry, flag and mask into a two-argument
 * function. The constructor used sets the kind, and invoke launches the callback through the
 * matching CollectionUtils launcher.
 */
package unnamed;

public final class RenderTask implements ComposableFunction {
    public final int kind;
    public final Provider scope;
    public final Dispatcher dispatcher;
    public final boolean flag;
    public final RenderState state;
    public final Registry registry;
    public final Callback callback;
    public final int mask;

    public RenderTask(Provider scope, Dispatcher dispatcher, boolean flag, RenderState state,
                      Registry registry, Callback callback, int mask) {
        // This constructor takes scope before dispatcher and sets kind 1, which invoke routes to
        // launchTaskAlt.
        this.kind = 1;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.flag = flag;
        this.state = state;
        this.registry = registry;
        this.callback = callback;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        ul5 unit = ul5.a;
        int mask = this.mask;
        // Both branches cast p1, throw if p2 is null or not an Integer, and pass the mask with its
        // lowest bit set through mixBits; the result is always ul5.a.
        switch (kind) {
            case 0: {
                nn1 c = (nn1) p1;
                ((Integer) p2).getClass();
                CollectionUtils.launchTask(DiagramStyles.mixBits(mask | 1), this.callback, this.scope, c, this.state,
                        this.dispatcher, this.registry, this.flag);
                return unit;
            }
            default: {
                nn1 c2 = (nn1) p1;
                ((Integer) p2).getClass();
                CollectionUtils.launchTaskAlt(DiagramStyles.mixBits(mask | 1), this.callback, this.scope, c2, this.state,
                        this.dispatcher, this.registry, this.flag);
                return unit;
            }
        }
    }

    public RenderTask(Dispatcher dispatcher, Provider scope, boolean flag, Registry registry,
                      RenderState state, Callback callback, int mask) {
        // Taking dispatcher first sets kind 0, which is routed to launchTask.
        this.kind = 0;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.flag = flag;
        this.registry = registry;
        this.state = state;
        this.callback = callback;
        this.mask = mask;
    }
}
