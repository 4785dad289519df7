/*
 * SQLiteDatabase cursor factory that hands each cursor request (database, driver, edit table and
 * compiled query) to an ErdRenderer of kind 1 that holds this factory, and returns what it renders
 * as the cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * The cursor factory of a query run with arguments (Room's FrameworkSQLiteDatabase query factory):
 * each new cursor first gets query's arguments bound (ErdRenderer 1). (erd)
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final BoundQuery query;

    public QueryCursorFactory(BoundQuery query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqlQuery) {
        // The render result is cast to Cursor, so for kind 1 render must return one, or a
        // ClassCastException is thrown.
        return (Cursor) new ErdRenderer(1, this).render(db, driver, editTable, sqlQuery);
    }
}
