/*
 * Subclasses supply the schema steps; version is fixed at construction, and onOpen does nothing
 * unless overridden.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * What an OpenHelper asks of its database's owner (Room's SupportSQLiteOpenHelper.Callback): the
 * schema version, creating it, upgrading it, and work once it is open.
 */
public abstract class DbCallback {
    public final int version;

    protected DbCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Optional hook: by default an opened database is left untouched.
     */
    public void onOpen(SQLiteDatabase db) {
    }
}
