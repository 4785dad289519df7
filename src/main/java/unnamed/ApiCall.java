/*
 * Wraps one OkHttp call so the client can cancel it through Cancellable, and toString shows the
 * request the call was made for.
 */
package unnamed;

/** One HTTP call of the API client, over an OkHttp call; cancelling it cancels the OkHttp call. */
public final class ApiCall implements Cancellable {
    public final okhttp3.Call call;

    public ApiCall(okhttp3.Call call) {
        this.call = call;
    }

    @Override
    public void cancel() {
        this.call.cancel();
    }

    @Override
    public String toString() {
        return "ApiCall(" + this.call.request() + ")";
    }
}
