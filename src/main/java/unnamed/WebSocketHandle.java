/*
 * Wraps one okhttp socket with a retired flag. Send, close and cancel pass straight to the socket.
 * Once the manager calls retire, isRetired stays true for good, since nothing clears it.
 */
package unnamed;

/**
 * One chat WebSocket (an okhttp3.WebSocket): send text, close, cancel. A handle the manager has
 * let go of ({@link #retire}) no longer reports to its listener, so a replaced socket's late
 * close or failure cannot touch the manager's state.
 */
public final class WebSocketHandle {
    public final okhttp3.WebSocket socket;
    /**
     * Volatile because retire runs under the manager's lock while the socket's callbacks read it
     * from other threads.
     */
    private volatile boolean retired;

    public WebSocketHandle(okhttp3.WebSocket socket) {
        this.socket = socket;
    }

    /** Queues text to send; false when the socket is closing or closed. */
    public boolean send(String text) {
        return socket.send(text);
    }

    /** Starts an orderly close with code and reason. */
    public boolean close(int code, String reason) {
        return socket.close(code, reason);
    }

    /** Drops the connection at once. */
    public void cancel() {
        socket.cancel();
    }

    /** Stops this socket's callbacks from reaching its listener. */
    public void retire() {
        retired = true;
    }

    public boolean isRetired() {
        return retired;
    }

    @Override
    public String toString() {
        // Shows the request url and marks a retired handle, so logs can tell a replaced socket
        // from the live one.
        return "WebSocketHandle(" + socket.request().url() + (retired ? ", retired)" : ")");
    }
}
