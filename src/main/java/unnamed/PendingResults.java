/*
 * Creates one ResultHolder when the class loads and shares it across the process; post only
 * forwards key and value to its registry.
 */
package unnamed;

/** The app's page results (one registry for the process): a page posts, the chat page takes on resume. */
public final class PendingResults {
    public static final ResultHolder store = new ResultHolder(new ResultRegistry());

    private PendingResults() {
    }

    /** Leaves value under key for the page below. */
    public static void post(Class<?> key, Object value) {
        store.registry.post(key, value);
    }
}
