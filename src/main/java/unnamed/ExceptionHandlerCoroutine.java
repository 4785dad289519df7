/*
 * Keeps a mode set by the constructor: 1 for an i54, which goes unused while v51.e_3 reaches the
 * superclass, and 0 for an mm0 handed to the superclass.
 */
package unnamed;

public final class ExceptionHandlerCoroutine extends n1 implements rm0 {
    public final int mode;

    public ExceptionHandlerCoroutine(i54 value) {
        super(v51.e_3);
        this.mode = 1;
    }

    public ExceptionHandlerCoroutine(mm0 value) {
        super(value);
        this.mode = 0;
    }

    @Override
    public final void m(nm0 coroutineContext, Throwable exception) {
        int mode = this.mode;
    }

    private final void handleFailure(nm0 context, Throwable exception) {
    }

    private final void reportFailure(nm0 context, Throwable exception) {
    }
}
