/*
 * Six load states plus lower-case aliases that refer to the same constants, so == comparisons hold
 * whichever name is used.
 */
package unnamed;

/**
 * Where a paged list's loading stands (ListController.statusState): idle, loading the first page,
 * refreshing, loading the next page, at the end (no more pages), or failed. The lower-case fields
 * are the names the Kotlin files read.
 */
public enum LoadStatus {
    IDLE, LOADING, REFRESHING, LOADING_MORE, END, ERROR;

    public static final LoadStatus idle = IDLE;
    public static final LoadStatus loading = LOADING;
    public static final LoadStatus refreshing = REFRESHING;
    public static final LoadStatus loadingMore = LOADING_MORE;
    public static final LoadStatus end = END;
    public static final LoadStatus error = ERROR;

    /** True while a page request runs (no other may start). */
    public boolean isBusy() {
        // LOADING, REFRESHING and LOADING_MORE count as busy; IDLE, END and ERROR do not.
        return this == LOADING || this == REFRESHING || this == LOADING_MORE;
    }

    /** True when the next page may be asked for: not busy and not at the end. */
    public boolean canLoadMore() {
        // ERROR qualifies as well as IDLE, while END and the three busy states give false.
        return this == IDLE || this == ERROR;
    }
}
