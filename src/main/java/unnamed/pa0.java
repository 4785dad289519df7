/*
 * Exposes one connection-state constant, so callers share the same initial value.
 */
package unnamed;

/** Short-named holder: a = the default socket state of the chat screen (disconnected). */
public final class pa0 {
    public static final sa0 a = ConnectionState.disconnected;

    private pa0() {
    }
}
