/*
 * Exposes the shared receive registrar as a constant, so select clauses refer to one instance.
 */
package unnamed;

/**
 * Holder of the channel's onReceive registration function: h = SelectReceiveRegistrar.INSTANCE.
 */
public final class oz {
    public static final SelectReceiveRegistrar h = SelectReceiveRegistrar.INSTANCE;

    private oz() {
    }
}
