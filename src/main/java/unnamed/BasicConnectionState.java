/*
 * Provides the connecting and disconnected socket states as constants of this interface; each one
 * is that state's singleton, cast through Object to this type.
 */
package unnamed;

/**
 * The plain states of the chat socket under the names the status banner (ConnectionErrorView)
 * uses: the objects are the socket's own states (ChatStates.kt), which implement this.
 */
public interface BasicConnectionState extends ConnectionState {
    BasicConnectionState CONNECTING = (BasicConnectionState) (Object) ConnectingState.INSTANCE;
    BasicConnectionState DISCONNECTED = (BasicConnectionState) (Object) DisconnectedState.INSTANCE;
}
