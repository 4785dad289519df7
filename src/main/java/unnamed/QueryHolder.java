/*
 * Immutable selection and arguments for a content query; null arguments become an empty array so
 * readers can pass them straight on.
 */
package unnamed;

/** The selection part of a content query: selection (null: every row) and its arguments. */
public final class QueryHolder {
    public final String selection;
    public final String[] selectionArgs;

    /** The empty query: no selection, no arguments. */
    public QueryHolder() {
        this(null, new String[0]);
    }

    public QueryHolder(String selection, String[] selectionArgs) {
        this.selection = selection;
        // A null array becomes empty; a given array is stored as the same reference.
        this.selectionArgs = selectionArgs != null ? selectionArgs : new String[0];
    }
}
