/*
 * Exposes the connected and disconnected socket singletons as interface constants, which are
 * implicitly static and final.
 */
package unnamed;

/**
 * A state of the chat socket (every SocketState of ChatStates.kt is one), with the states under
 * the names SendResponseHandler uses: connected is ConnectedState.
 */
public interface ConnectionState extends sa0 {
    SocketState connected = ConnectedState.INSTANCE;
    SocketState disconnected = DisconnectedState.INSTANCE;
}
