/*
 * Creates, and on any version change recreates, the two SQLite tables that hold the downloader's
 * records and the byte ranges of each connection.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the file downloader's database (filedownloader.db) and makes its two tables: the download
 * rows and their connections. An older version is dropped and made again (the rows only let
 * unfinished downloads resume).
 */
public final class DownloadDbHelper extends SQLiteOpenHelper {
    public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call harmless. connectionCount defaults to 1 and
        // pathAsDirectory to 0, so a row inserted without them reads as a single-connection
        // download to a plain file path.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DbSchema.TABLE_NAME + " (_id INTEGER PRIMARY KEY, url VARCHAR, "
                + "path VARCHAR, status TINYINT(7), sofar INTEGER, total INTEGER, errMsg VARCHAR, etag VARCHAR, "
                + "pathAsDirectory TINYINT(1) DEFAULT 0, filename VARCHAR, connectionCount INTEGER DEFAULT 1)");
        // The composite key allows exactly one row per pair of download id and connection index.
        // Each row holds that connection's start, current and end offsets.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DbSchema.CONNECTION_TABLE_NAME + " (id INTEGER, connectionIndex INTEGER, "
                + "startOffset INTEGER, currentOffset INTEGER, endOffset INTEGER, PRIMARY KEY (id, connectionIndex))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change throws away every stored download and connection row before
        // recreating the tables. No migration of the old rows takes place.
        db.execSQL("DROP TABLE IF EXISTS " + DbSchema.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + DbSchema.CONNECTION_TABLE_NAME);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled like an upgrade, so opening with a lower version also wipes both
        // tables rather than throwing as SQLiteOpenHelper does by default.
        onUpgrade(db, oldVersion, newVersion);
    }
}
