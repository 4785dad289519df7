/*
 * Adapts RequestCallback to Call2 by passing each getPathTitles request and number unchanged to
 * onRequest.
 */
package unnamed;

// 转发回调
public final class ForwardingCallback implements RequestCallback {
    public final Call2 getCall;

    public ForwardingCallback(final Call2 getCall) {
        this.getCall = getCall;
    }

    @Override
    public final void getPathTitles(final Request request, final int n) {
        this.getCall.onRequest(request, n);
    }
}
