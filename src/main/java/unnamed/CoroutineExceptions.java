/*
 * Attaches a composition trace to an exception as a suppressed throwable, at most one per
 * exception. The trace function runs only when the note's message is read, and its text is cached
 * after that.
 */
package unnamed;

/** Attaches where in the composition an exception came from. */
public final class CoroutineExceptions {
    private CoroutineExceptions() {
    }

    /**
     * Adds to exception a suppressed note holding the composition trace that trace (a 0-arg
     * function giving a String or null) computes when the note's message is read.
     */
    public static void reportLater(Throwable exception, Object trace) {
        // Returning early when a note already exists keeps repeated reports of the same exception
        // from stacking notes.
        for (Throwable s : exception.getSuppressed()) {
            if (s instanceof CompositionTrace) return;
        }
        exception.addSuppressed(new CompositionTrace(trace));
    }

    /** The composition trace of an exception, computed on first read. */
    static final class CompositionTrace extends Throwable {
        private final Object trace;
        private String text;

        CompositionTrace(Object trace) {
            // No message, no cause, suppression off and no stack trace, so the note is cheap to
            // create and carries only its lazy message.
            super(null, null, false, false);
            this.trace = trace;
        }

        @Override
        public synchronized String getMessage() {
            // The synchronized method and the null check make the trace function run once, even
            // when readers race.
            if (text == null) {
                Object t = FnCalls.call(trace);
                text = "Composition trace: " + (t != null ? t : "(not in the composition)");
            }
            return text;
        }
    }
}
