package unnamed;

/**
 * A no-argument action made from a one-argument callback by kind: 9 calls it with the login
 * page's service number ("0000-0000000", the number the page shows).
 */
public final class CallbackLambda implements Action {
    public static final String SERVICE_NUMBER = "0000-0000000";

    public final Object callback;
    public final int kind;

    public CallbackLambda(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        FnCalls.call(callback, SERVICE_NUMBER);
    }
}
