/*
 * Runs a stored callback through FnCalls when run() is called. Kinds 25 and 4 call it with no
 * argument and do nothing when it is null. Every other kind passes the fixed service number as its
 * single argument.
 */
package unnamed;

/**
 * A no-argument action made from a one-argument callback by kind: 9 calls it with the login
 * page's service number ("0000-0000000", the number the page shows); (rest) 25 and 4: a click
 * handler that runs the callback (a no-argument function) when there is one.
 */
public final class CallbackLambda implements Action {
    public static final String SERVICE_NUMBER = "0000-0000000";

    public final Object callback;
    public final int kind;

    public CallbackLambda(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /** The kind-first form (rest): 25 a settings row's click handler around callback. */
    public CallbackLambda(int kind, Object callback) {
        // Swaps the arguments into the main constructor, so both argument orders build the same
        // object.
        this(callback, kind);
    }

    @Override
    public void run() {
        if (kind == 25 || kind == 4) {
            if (callback != null) {
                FnCalls.call(callback);
            }
            return;
        }
        // This branch covers kind 9 and every other unlisted kind, and it does not check callback
        // for null.
        FnCalls.call(callback, SERVICE_NUMBER);
    }
}
