/*
 * Binds values by 1-based index. bindDouble takes the value before the index, the reverse of every
 * other method, so callers must pass its arguments in that order.
 */
package unnamed;

/**
 * Binds arguments onto a compiled SQLite statement by 1-based position (Room's SupportSQLiteProgram).
 * bindDouble takes the value first. (erd)
 */
public interface StatementBinder {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(double value, int index);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
