/*
 * An ErrorState subclass that only passes its message to the parent.
 */
package unnamed;

/** The socket failed with a message (the name SocketMessageListener builds an ErrorState by). */
public class ConnectionError extends ErrorState {
    public ConnectionError(String message) {
        super(message);
    }
}
