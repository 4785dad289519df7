/*
 * Stateless singleton: the constructor is private, so INSTANCE is the only object, and equals is
 * not overridden.
 */
package unnamed;

/** A history state: the history has been loaded (a refresh may run; ViewActionTask 6). */
public final class HistoryLoaded {
    public static final HistoryLoaded INSTANCE = new HistoryLoaded();

    private HistoryLoaded() {
    }

    @Override
    public String toString() {
        return "HistoryLoaded";
    }
}
