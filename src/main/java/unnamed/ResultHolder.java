/*
 * Carries one ResultRegistry, so the pages' pending results can be reached through a single
 * reference.
 */
package unnamed;

/** Holds the results registry of the app's pages (PendingResults.store). */
public final class ResultHolder {
    public final ResultRegistry registry;

    public ResultHolder(ResultRegistry registry) {
        this.registry = registry;
    }
}
