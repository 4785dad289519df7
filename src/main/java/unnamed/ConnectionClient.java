/*
 * A mutable container filled after construction. Each field stays null until it is assigned, so
 * code that reads it must run after setup.
 */
package unnamed;

/**
 * A connection-holding client, set up in steps (Kotlin lateinit fields, null until set): the
 * coroutine scope its work runs in, its internal tracker and the connection manager. Its
 * shutdown (ActionDispatcher tag 10) cancels the scope, then closes the transport and channel.
 */
public class ConnectionClient {
    /**
     * Public fields assigned directly rather than through a constructor.
     */
    public TaskScope coroutineScope;
    public Object internalTracker;
    public ConnectionManager connectionManager;

    public ConnectionClient() {
    }
}
