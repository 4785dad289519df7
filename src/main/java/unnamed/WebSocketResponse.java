/*
 * Immutable pair of status code and reason message copied out of an okhttp Response. The of method
 * turns a null response into null.
 */
package unnamed;

/** The HTTP response that upgraded (or refused to upgrade) a chat WebSocket: its status code and message. */
public final class WebSocketResponse {
    public final int code;
    public final String message;

    public WebSocketResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** okhttp's response as one (null stays null). */
    public static WebSocketResponse of(okhttp3.Response response) {
        // Only the code and message are read; the response body is never touched.
        return response == null ? null : new WebSocketResponse(response.code(), response.message());
    }

    @Override
    public String toString() {
        return "WebSocketResponse(code=" + code + ", message=" + message + ")";
    }
}
