/*
 * A singleton factory: each beginTrace gives a fresh TraceToken for the observer with no previous
 * reader, and tracing starts only once that token is acquired.
 */
package unnamed;

/** Starts traces of the states a block reads (see TraceToken); one shared instance. */
public final class TraceClock {
    private static final TraceClock INSTANCE = new TraceClock();

    public static TraceClock get() {
        return INSTANCE;
    }

    /** A trace whose later state writes reach observer. */
    public TraceToken beginTrace(Disposable observer) {
        return new TraceToken(observer, null);
    }
}
