/*
 * Receives the outcome of an ApiCall: either an error or a response.
 */
package unnamed;

public interface ResultCallback {
    void onFailure(ApiCall call, Throwable error);

    void onSuccess(ApiCall call, ApiResponse response);
}
