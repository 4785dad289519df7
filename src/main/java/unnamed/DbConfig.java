/*
 * An immutable bundle of the settings needed to open one database, all fixed at construction and
 * exposed as public final fields; the callback carries both the schema version and the lifecycle
 * hooks.
 */
package unnamed;

import android.content.Context;

/** How a database is opened (Room's SupportSQLiteOpenHelper.Configuration): context, file name (null: in memory), callback, and write-ahead logging. */
public final class DbConfig {
    public final Context context;
    public final String name;
    public final DbCallback callback;
    public final boolean writeAheadLogging;

    public DbConfig(Context context, String name, DbCallback callback, boolean writeAheadLogging) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.writeAheadLogging = writeAheadLogging;
    }
}
