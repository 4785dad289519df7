/*
 * When called, opens a database connection for the stored string; a mode fixed at construction
 * decides whether the connection is also switched to refuse writes.
 */
package unnamed;

public final class RawQueryCallable implements Provider {
    public final int mode;
    public final Database database;
    public final String sql;

    public RawQueryCallable(Database database, String str, int i) {
        this.mode = i;
        this.database = database;
        this.sql = str;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        String str = this.sql;
        Database db = this.database;
        switch (i) {
            case 0:
                // Mode 0 opens the connection as read-only
                SqlConnection connection = db.openConnection(str);
                UtilityHelpers.runStatement(connection, "PRAGMA query_only = 1");
                return connection;
            // Every mode besides 0 returns the connection without that restriction.
            default:
                return db.openConnection(str);
        }
    }
}
