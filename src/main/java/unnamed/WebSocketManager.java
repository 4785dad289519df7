/*
 * Owns the one current chat socket and its connection state. Connect, reconnect, restart,
 * disconnect and resetSession all go through closeSession, which cancels any pending connect job
 * and retires and closes the old handle before anything new is opened. The state cell holds the
 * connection state; updateState writes it and notifies the callback only on a real change. The
 * lifecycle methods synchronize on the manager, so a close and the open that follows happen as one
 * step. Send and updateState read the volatile session without taking the lock.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The chat WebSocket of the current agent session (one per ChatViewModel).
 *
 * connect(url, reload, scope) opens it (ChainedSuspendTask label 7 builds the client and the
 * SocketMessageListener, on the IO dispatcher); the listener reports back through
 * {@link #updateState} (Connecting, then ConnectedState when the server says "connected",
 * DisconnectedState on close, ErrorState on failure), {@link #listener} (reply messages),
 * {@link #sender} (status lines) and, for the session-reset error 4001, {@link #decoder}. After a
 * failure the listener reconnects up to {@link #maxRetries} times ({@link #reconnect}, with a
 * growing delay); a successful open resets the count. Every state change goes to
 * {@link #callback}. {@link #state} (also {@link #connectionState}) holds the state.
 */
public class WebSocketManager {
    /** Incoming chat messages: PipelineFunction kind 0 of the view model. */
    public PipelineFunction listener;
    /** Status lines of a message being answered. */
    public MessageSender sender;
    /** Hears each state change: a function of the new SocketState. */
    public Object callback;
    /** Asked to renew the session when the server resets it (code 4001): a function of this manager. */
    public Object decoder;
    /** The client of the current socket (made by the connect task). */
    public WebSocketClient client;
    /** The current socket, null when there is none. */
    public volatile WebSocketHandle session;

    /**
     * Starts as DisconnectedState, so a fresh manager reads as not connected until connect runs.
     */
    public final StateCell<SocketState> state = new StateCell<>(DisconnectedState.INSTANCE);
    /** {@link #state} under the name PushStartupTask reads. */
    public final StateCell<SocketState> connectionState = state;

    /**
     * Reconnect attempts so far; disconnect and restart set it back to 0.
     */
    public int retryCount;
    public final int maxRetries = 3;
    /** Sends that failed since the last successful open. */
    public int failedSends;

    /**
     * Remembered by connect so reconnect can reopen the same url; volatile because getUrl reads it
     * without the lock.
     */
    private volatile String url;
    /**
     * The scope of the last connect, reused by reconnect; it stays null until the first connect,
     * which makes reconnect a no-op before then.
     */
    private volatile CoroutineScope scope;
    /**
     * The job that builds the socket; only read and written under the lock, by connect and
     * closeSession.
     */
    private Job connectJob;

    public WebSocketManager() {
    }

    /** The current socket, as Kotlin reads it (socketManager.webSocket). */
    public WebSocketHandle getWebSocket() {
        return session;
    }

    /** The URL of the current (or last) socket. */
    public String getUrl() {
        return url;
    }

    /**
     * Opens a socket to url in scope. When a socket to the same url is already open or opening
     * and reload is false, nothing happens; otherwise the old socket is closed first.
     */
    public synchronized void connect(String url, boolean reload, CoroutineScope scope) {
        // A socket counts as live only when one exists and the state is Connecting or Connected,
        // so an error or disconnected state with a stale session still opens a new one.
        SocketState current = state.getValue();
        boolean live = session != null && (current == ConnectedState.INSTANCE || current == ConnectingState.INSTANCE);
        // Example: connect(u, false, s) while Connected to u returns here; connect(u, true, s), or
        // any other url, goes on and replaces the socket.
        if (!reload && live && url.equals(this.url)) {
            return;
        }
        // The old socket is retired and closed, and its pending job cancelled, before the url and
        // state change, so its late callbacks cannot overwrite the new socket's state.
        closeSession(1000, "reconnect");
        this.url = url;
        this.scope = scope;
        // Connecting is set before the job starts, so a second connect for the same url during
        // opening is stopped by the check above.
        updateState(ConnectingState.INSTANCE);
        Logging.logger.tag("WebSocketManager");
        Logging.logger.debug("连接WebSocket: " + url);
        // The socket is built on the IO dispatcher by the chained task (label 7), which gets this
        // manager; the job is kept so closeSession can cancel an open still in progress.
        CoroutineHandle handle = CoroutineHandle.of(scope);
        connectJob = CoroutineUtils.launch(scope, Dispatchers.getIO(),
                new ChainedSuspendTask(url, this, handle, null, 7), 2);
    }

    /** Opens the last url again (after a failure). */
    public synchronized void reconnect() {
        // Read into locals first; if connect was never called there is nothing to reopen and the
        // call does nothing.
        String last = this.url;
        CoroutineScope lastScope = this.scope;
        if (last == null || lastScope == null) {
            return;
        }
        // reload true forces a fresh socket even when the url matches a live one.
        connect(last, true, lastScope);
    }

    /** Closes the socket for good: no reconnect, state DisconnectedState. */
    public synchronized void disconnect() {
        // 1000 is the WebSocket normal-closure code.
        closeSession(1000, "disconnect");
        retryCount = 0;
        // Set after closing, so the callback hears Disconnected once, unless the state already was
        // Disconnected.
        updateState(DisconnectedState.INSTANCE);
    }

    /** Closes the socket and opens the last url again at once. */
    public synchronized void restart() {
        // Resets the count first; if no url was ever connected, reconnect then does nothing and
        // only the reset remains.
        retryCount = 0;
        reconnect();
    }

    /**
     * The server reset the session (error 4001): the socket is closed and {@link #decoder} is asked
     * to renew the session (the view model switches to it again, which reconnects).
     */
    public void resetSession() {
        // Close and state change happen under the lock, but the decoder runs outside it, so other
        // threads are not blocked while the renew runs and possibly calls connect.
        synchronized (this) {
            closeSession(1000, "reset");
            updateState(DisconnectedState.INSTANCE);
        }
        // Read once into a local so a change of decoder between the check and the call cannot null
        // it.
        Object renew = decoder;
        if (renew != null) {
            FnCalls.call(renew, this);
        }
    }

    /** Sets the state and tells {@link #callback}; an equal state is not told again. */
    public void updateState(SocketState newState) {
        // The old value is read before the write so the compare below sees the state being left.
        SocketState old = state.getValue();
        state.setValue(newState);
        // Reaching Connected clears the failed-send count.
        if (newState == ConnectedState.INSTANCE) {
            failedSends = 0;
        }
        Object hear = callback;
        // The cell is written even when the states compare equal; only the notification is
        // skipped. Example: two equal error states in a row are both stored but told once.
        if (hear != null && !newState.equals(old)) {
            FnCalls.call(hear, newState);
        }
    }

    /** A send failed: counted, and the state becomes that error (the next send reconnects). */
    public void updateQueueCount(SocketState error) {
        // Counted before the state change; if the given state is ConnectedState, updateState
        // clears the count again.
        failedSends++;
        updateState(error);
    }

    /** Sends text on the current socket; false without one or when it is closing. */
    public boolean send(String text) {
        // The volatile field is read once so a concurrent close cannot null it between the check
        // and the send.
        WebSocketHandle socket = session;
        return socket != null && socket.send(text);
    }

    /** Tells the server a response message up to seq arrived: {"type":"ack","seq":seq}. */
    public boolean sendAck(long seq) {
        // seq is a long, so it goes into the JSON unquoted and needs no escaping; the result is
        // whatever send returns.
        return send("{\"type\":\"ack\",\"seq\":" + seq + "}");
    }

    /**
     * Called only under the manager's lock. It cancels a connect job that has not finished, then
     * detaches the session before retiring and closing it.
     */
    private void closeSession(int code, String reason) {
        Job job = connectJob;
        connectJob = null;
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
        WebSocketHandle old = session;
        // Cleared before close, so send and getWebSocket already see no socket while the close
        // runs. Retiring before closing keeps the old socket's close callback away from this
        // manager.
        session = null;
        if (old != null) {
            old.retire();
            old.close(code, reason);
        }
    }
}
