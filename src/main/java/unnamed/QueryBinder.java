/*
 * Forwards each StatementBinder call one-to-one to the wrapped SQLiteProgram, so code that binds
 * query arguments through the interface fills a platform statement.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/** A {@link StatementBinder} over a platform SQLite program (Room's FrameworkSQLiteProgram). (erd) */
public final class QueryBinder implements StatementBinder {
    public final SQLiteProgram program;

    public QueryBinder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void bindDouble(double value, int index) {
        // Unlike the other methods, the interface gives the value before the index, while the
        // platform call wants the index first, so the arguments are reordered here.
        this.program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }
}
