/*
 * Exposes the single SelectReceiveCatchingFunction instance through a static field; the class
 * cannot be instantiated.
 */
package unnamed;

/**
 * Holder of the channel's onReceiveCatching result processing: h = SelectReceiveCatchingFunction.INSTANCE.
 */
public final class pz {
    public static final SelectReceiveCatchingFunction h = SelectReceiveCatchingFunction.INSTANCE;

    private pz() {
    }
}
