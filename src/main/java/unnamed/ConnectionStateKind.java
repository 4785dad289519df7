/*
 * Gathers three socket state singletons under constant names; the private constructor keeps the
 * holder from being instantiated, so only the constants are used.
 */
package unnamed;

/** The socket states under the names SocketMessageListener uses: CLOSED is DisconnectedState. */
public final class ConnectionStateKind {
    public static final SocketState CLOSED = DisconnectedState.INSTANCE;
    public static final SocketState CONNECTING = ConnectingState.INSTANCE;
    public static final SocketState CONNECTED = ConnectedState.INSTANCE;

    private ConnectionStateKind() {
    }
}
