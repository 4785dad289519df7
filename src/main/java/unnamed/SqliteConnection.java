/*
 * Runs SQL against an Android SQLiteDatabase through a two-level connection/statement API. W wraps
 * SQL text in a Statement, which collects 1-based bindings and does its work on its first step S.
 * Row-returning SQL, judged by its leading keyword, runs through rawQuery and keeps a Cursor that
 * later steps advance and the column getters read. Any other SQL is compiled, bound and executed
 * once, and leaves its row id and change count in the connection's shared fields. lastInsertRowId
 * and changes read those fields back, so they reflect the last write made by any statement of this
 * connection.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A database connection (cf4) over Android's SQLiteDatabase. A statement that returns rows
 * (SELECT, PRAGMA, WITH, VALUES) runs as a query on its first step; any other runs as a write.
 */
public final class SqliteConnection implements cf4, SqlConnection {
    public final SQLiteDatabase db;
    /**
     * Row id of the last INSERT or REPLACE run through this connection; other writes leave it
     * unchanged, and it starts at 0.
     */
    private long lastInsert;
    /**
     * Rows changed by the last write step: 1 or 0 for an insert, the count from
     * executeUpdateDelete for UPDATE or DELETE, and 0 for any other statement.
     */
    private int lastChanges;

    public SqliteConnection(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public ef4 W(String sql) {
        return new Statement(sql);
    }

    @Override
    public long lastInsertRowId() {
        return lastInsert;
    }

    @Override
    public int changes() {
        return lastChanges;
    }

    private static boolean returnsRows(String sql) {
        // Only the leading keyword decides, ignoring case and surrounding spaces: "  select 1"
        // trims and upper-cases to "SELECT 1" and counts as a query.
        String head = sql.trim().toUpperCase(Locale.ROOT);
        return head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH") || head.startsWith("VALUES");
    }

    private final class Statement implements ef4 {
        private final String sql;
        private final boolean query;
        private final List<Object> args = new ArrayList<>();
        private Cursor cursor;
        private boolean ran;

        Statement(String sql) {
            this.sql = sql;
            this.query = returnsRows(sql);
        }

        /**
         * Binding indexes are 1-based, and the list is padded with nulls up to index. Binding 3
         * first on an empty list gives [null, null, value]; an index of 0 or less makes set throw.
         */
        private void bind(int index, Object value) {
            while (args.size() < index) args.add(null);
            args.set(index - 1, value);
        }

        @Override
        public void bindText(int index, String value) {
            bind(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            bind(index, value);
        }

        @Override
        public void bindNull(int index) {
            bind(index, null);
        }

        @Override
        public boolean S() {
            if (query) {
                if (cursor == null) {
                    // rawQuery takes only strings, so bound values are passed as their
                    // String.valueOf text (a long 42 becomes "42") and unbound gaps as null.
                    String[] textArgs = new String[args.size()];
                    for (int i = 0; i < textArgs.length; i++) {
                        textArgs[i] = args.get(i) == null ? null : String.valueOf(args.get(i));
                    }
                    cursor = db.rawQuery(sql, textArgs);
                }
                // Each step moves to the next row and returns false once the rows run out; the
                // cursor stays open until reset or close.
                return cursor.moveToNext();
            }
            // A write runs only on its first step. Further steps return false without running it
            // again until reset clears ran.
            if (!ran) {
                ran = true;
                android.database.sqlite.SQLiteStatement statement = db.compileStatement(sql);
                try {
                    for (int i = 0; i < args.size(); i++) {
                        Object v = args.get(i);
                        // List position i maps back to binding index i + 1. Values other than null
                        // or Long are bound as their toString text.
                        if (v == null) statement.bindNull(i + 1);
                        else if (v instanceof Long) statement.bindLong(i + 1, (Long) v);
                        else statement.bindString(i + 1, v.toString());
                    }
                    String head = sql.trim().toUpperCase(Locale.ROOT);
                    if (head.startsWith("INSERT") || head.startsWith("REPLACE")) {
                        lastInsert = statement.executeInsert();
                        // executeInsert gives -1 when no row was inserted, which counts as no
                        // change.
                        lastChanges = lastInsert == -1 ? 0 : 1;
                    } else if (head.startsWith("UPDATE") || head.startsWith("DELETE")) {
                        lastChanges = statement.executeUpdateDelete();
                    } else {
                        statement.execute();
                        lastChanges = 0;
                    }
                } finally {
                    // The statement is closed even when execution throws; the exception still
                    // reaches the caller, with ran already set.
                    statement.close();
                }
            }
            return false;
        }

        private Cursor row() {
            // Column reads are valid only after a query step. For a write statement cursor stays
            // null, so every getter throws here.
            if (cursor == null) throw new IllegalStateException("no row: step first");
            return cursor;
        }

        @Override
        public long getLong(int column) {
            return row().getLong(column);
        }

        @Override
        public String getText(int column) {
            return row().getString(column);
        }

        @Override
        public boolean isNull(int column) {
            return row().isNull(column);
        }

        @Override
        public int getColumnCount() {
            return row().getColumnCount();
        }

        @Override
        public String getColumnName(int column) {
            return row().getColumnName(column);
        }

        @Override
        public void reset() {
            // Drops the cursor, clears ran and all bindings, so the next step runs the statement
            // again and values must be bound anew.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            ran = false;
            args.clear();
        }

        @Override
        public void close() {
            // Releases only the cursor; the bindings and the ran flag are kept.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }
}
