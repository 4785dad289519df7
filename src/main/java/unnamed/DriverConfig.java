/*
 * Wraps an Android open helper; the name and database calls go straight to it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The open helper a database driver opens connections with (Room's SupportSQLiteOpenHelper over
 * an Android SQLiteOpenHelper): its database name (null for an in-memory database) and the
 * writable database.
 */
public final class DriverConfig {
    public final SQLiteOpenHelper helper;

    public DriverConfig(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    public SQLiteDatabase createDatabase() {
        // getWritableDatabase opens, or creates and upgrades, the database on first use and
        // returns the helper's open instance afterwards, so this call may do disk work.
        return helper.getWritableDatabase();
    }
}
