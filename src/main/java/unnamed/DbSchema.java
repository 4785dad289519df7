/*
 * Constants only, never instantiated: the schema version number and the names of the main and
 * connection tables.
 */
package unnamed;

/** The file downloader's database: its version and tables. */
public final class DbSchema {
    public static final int VERSION = 4;
    public static final String TABLE_NAME = "filedownloader";
    public static final String CONNECTION_TABLE_NAME = "filedownloaderConnection";

    private DbSchema() {
    }
}
