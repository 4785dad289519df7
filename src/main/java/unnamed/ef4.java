/*
 * Declares the prepared-statement calls the database code uses, plus short-named defaults built on
 * them. A caller binds values, steps with S, reads the columns, and resets or closes.
 */
package unnamed;

/**
 * A prepared SQL statement (androidx.sqlite SQLiteStatement) under its short name: bind values
 * (1-based), then {@link #S()} steps to the next row (false when done; a statement without rows
 * runs on its first step) and the getters read the row's columns (0-based). Close it after use.
 */
public interface ef4 extends AutoCloseable {
    void bindText(int index, String value);

    void bindLong(int index, long value);

    void bindNull(int index);

    /** step: runs the statement or moves to its next row; true while there is a row. */
    boolean S();

    long getLong(int column);

    String getText(int column);

    boolean isNull(int column);

    int getColumnCount();

    String getColumnName(int column);

    /** getText under its short name. */
    default String K(int column) {
        return getText(column);
    }

    /** Column 0 of the current row as a boolean (a non-zero number). */
    default boolean s() {
        // Reads column 0 as a long, so 1 or -1 give true and only 0 gives false. A NULL column
        // reads as 0 under SQLite's usual conversion, so it gives false.
        return getLong(0) != 0L;
    }

    /** Clears the bindings and starts over. */
    void reset();

    /**
     * Overrides close without a checked exception, so try-with-resources needs no catch for it.
     */
    @Override
    void close();
}
