package unnamed;

/** The socket states under the names SendResponseHandler uses: connected is ConnectedState. */
public final class ConnectionState {
    public static final SocketState connected = ConnectedState.INSTANCE;
    public static final SocketState disconnected = DisconnectedState.INSTANCE;

    private ConnectionState() {
    }
}
