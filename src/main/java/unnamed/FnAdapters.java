/*
 * Turns any function object into a LayoutStage or an am1 by forwarding calls to FnCalls.call.
 */
package unnamed;

/** Function objects seen under another function alias: each hands its call on to the wrapped object (FnCalls). */
public final class FnAdapters {
    private FnAdapters() {
    }

    /** {@code fn} (any 2-argument function object) as a LayoutStage. */
    public static LayoutStage layoutStage(Object fn) {
        // An object that is already a LayoutStage is returned as it is, without a second layer of
        // forwarding.
        if (fn instanceof LayoutStage) {
            return (LayoutStage) fn;
        }
        return new LayoutStage() {
            @Override
            public Object invoke(Object first, Object second) {
                return FnCalls.call(fn, first, second);
            }
        };
    }

    /** {@code fn} (a 1-argument function object) applied to {@code argument}, as a no-argument am1. */
    public static am1 bind(Object fn, Object argument) {
        // argument is captured now, and fn is called again on every a(), so repeated calls repeat
        // the work.
        return new am1() {
            @Override
            public Object a() {
                return FnCalls.call(fn, argument);
            }
        };
    }
}
