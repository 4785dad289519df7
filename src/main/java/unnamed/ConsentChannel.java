/*
 * Provides a single channel object, reachable only through INSTANCE because the constructor is
 * private.
 */
package unnamed;

/** The channel consent is announced on. */
public final class ConsentChannel {
    public static final ConsentChannel INSTANCE = new ConsentChannel();

    private ConsentChannel() {
    }
}
