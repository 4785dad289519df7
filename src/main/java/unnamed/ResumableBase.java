/*
 * Routes the overridden hooks of d62 to named abstract methods: k answers through isCancellable
 * and l through resumeWithError. Subclasses implement only the named forms, since k and l are
 * final.
 */
package unnamed;

/**
 * A job completion handler (d62, kotlinx JobNode) under descriptive names: isCancellable() is
 * whether it is called already when the job starts cancelling, resumeWithError(cause) is the
 * call, getContext() the job it is installed on.
 */
public abstract class ResumableBase extends d62 {

    public abstract boolean isCancellable();

    public abstract void resumeWithError(Throwable cause);

    @Override
    public final boolean k() {
        return isCancellable();
    }

    @Override
    public final void l(Throwable cause) {
        resumeWithError(cause);
    }

    /** The job this handler is installed on. */
    public final AbstractContext getContext() {
        // Whatever j returns is cast to AbstractContext; any other type throws ClassCastException.
        return (AbstractContext) j();
    }
}
