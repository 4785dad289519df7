/*
 * Adapts a StateReader to two observer interfaces, Callback and Disposable. Each wrapper's invoke
 * reports the state to StateTracking.readBy for its reader and returns Unit. readerOf undoes the
 * wrapping by checking the type.
 */
package unnamed;

/** A state reader seen as a read-observer function (state) -> Unit, under the files' names. */
final class ReadObservers {
    private ReadObservers() {
    }

    /** The reader behind observer (one of ours), or null. */
    static StateReader readerOf(Object observer) {
        // Only these two wrappers are recognized; any other observer, null included, gives null.
        if (observer instanceof AsCallback) return ((AsCallback) observer).reader;
        if (observer instanceof AsDisposable) return ((AsDisposable) observer).reader;
        return null;
    }

    static final class AsCallback implements Callback<Object> {
        final StateReader reader;

        AsCallback(StateReader reader) {
            this.reader = reader;
        }

        @Override
        public Object invoke(Object state) {
            // Returns Unit after reporting, which is what a (state) -> Unit function is expected
            // to give.
            StateTracking.readBy(reader, state);
            return kotlin.Unit.INSTANCE;
        }
    }

    static final class AsDisposable implements Disposable {
        final StateReader reader;

        AsDisposable(StateReader reader) {
            this.reader = reader;
        }

        @Override
        public Object invoke(Object state) {
            StateTracking.readBy(reader, state);
            return kotlin.Unit.INSTANCE;
        }
    }
}
