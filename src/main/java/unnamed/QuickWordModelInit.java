/*
 * Callback that turns an assisted factory into a view model according to kind: it casts the
 * factory and the stored arguments for that kind and calls create.
 */
package unnamed;

/**
 * The creation callback put in the view-model extras for an assisted view model, by kind:
 * 22 the quick-word editor (QuickWordFactory.create(args)). HiltViewModelCreator calls it with the
 * class's assisted factory.
 */
@SuppressWarnings("rawtypes")
public final class QuickWordModelInit implements Callback {
    public final int kind;
    public final Object args;

    public QuickWordModelInit(int kind, Object args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public Object invoke(Object factory) {
        // Kind 22 needs a QuickWordFactory and QuickWordArgs; any other kind throws
        // IllegalStateException, and wrong types throw ClassCastException.
        switch (kind) {
            case 22:
                return ((QuickWordFactory) factory).create((QuickWordArgs) args);
            default:
                throw new IllegalStateException("QuickWordModelInit kind " + kind);
        }
    }
}
