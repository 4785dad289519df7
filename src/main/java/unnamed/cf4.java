package unnamed;

/**
 * A database connection (androidx.sqlite SQLiteConnection) under its short name:
 * {@link #W(String)} prepares a statement. {@link SqliteConnection} is the one over Android's
 * SQLiteDatabase.
 */
public interface cf4 {
    /** prepare */
    ef4 W(String sql);

    /** The rowid of the last row this connection inserted. */
    long lastInsertRowId();

    /** Rows changed by the last statement. */
    int changes();
}
