/*
 * Wraps OkHttp WebSockets so that every callback, which OkHttp delivers on its own threads, is
 * re-posted to the main looper. connect creates an Adapter, opens the socket, and only then stores
 * the handle on the adapter; an event that runs before that store falls back to a new handle
 * around the socket. Each event checks isRetired on the handle it gets before calling the
 * listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The chat WebSocket client: an OkHttp client with the builder's settings (ping interval and
 * timeouts). {@link #connect} opens a socket and reports its events to a UtilityHelpers listener
 * (SocketMessageListener) on the main thread, in order; a retired handle's events are dropped.
 */
public final class WebSocketClient {
    public final OkHttpClient http;
    /**
     * Messages posted to one Handler run in posting order, so the listener sees events in the
     * order OkHttp reported them.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public WebSocketClient(WebSocketClientBuilder builder) {
        // All durations are taken as milliseconds; in OkHttp a ping interval of 0 turns pings off.
        this.http = new OkHttpClient.Builder()
                .pingInterval(builder.interval, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Opens a socket for request (its http(s) URL is the ws(s) one) and returns its handle. */
    public WebSocketHandle connect(DiagramPipeline request, UtilityHelpers listener) {
        Adapter adapter = new Adapter(listener);
        // OkHttp connects asynchronously, and the adapter's handle is set only after newWebSocket
        // returns.
        WebSocket socket = http.newWebSocket(request.toOkHttp(), adapter);
        WebSocketHandle handle = new WebSocketHandle(socket);
        adapter.handle = handle;
        return handle;
    }

    /** Forwards OkHttp's socket events to the listener on the main thread. */
    private final class Adapter extends WebSocketListener {
        private final UtilityHelpers listener;
        /**
         * volatile because connect writes it on the caller's thread and posted events read it on
         * the main thread.
         */
        volatile WebSocketHandle handle;

        Adapter(UtilityHelpers listener) {
            this.listener = listener;
        }

        private void post(WebSocket socket, java.util.function.Consumer<WebSocketHandle> event) {
            main.post(() -> {
                // handle is read when the event runs, not when it was posted, so a handle stored
                // in the meantime is used. The fallback wraps the same socket.
                WebSocketHandle h = handle != null ? handle : new WebSocketHandle(socket);
                if (!h.isRetired()) event.accept(h);
            });
        }

        @Override
        public void onOpen(WebSocket socket, okhttp3.Response response) {
            WebSocketResponse r = WebSocketResponse.of(response);
            post(socket, h -> listener.onOpen(h, r));
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            post(socket, h -> listener.onMessage(h, text));
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            post(socket, h -> listener.onMessage(h, new g10(bytes)));
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answer the peer's close so the socket finishes closing.
            socket.close(code == 1005 ? 1000 : code, reason);
            post(socket, h -> listener.onClosing(h, code, reason));
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            post(socket, h -> listener.onClosed(h, code, reason));
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
            WebSocketResponse r = WebSocketResponse.of(response);
            // A Throwable that is not an Exception is wrapped, so the listener always receives an
            // Exception.
            Exception e = t instanceof Exception ? (Exception) t : new Exception(t);
            post(socket, h -> listener.onFailure(h, e, r));
        }
    }
}
