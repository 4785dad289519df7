/*
 * Adapts Android's SQLiteOpenHelper to a DbCallback. The framework calls onCreate for a new file
 * and onUpgrade when the stored version is below the callback's version, then onOpen. onOpen first
 * publishes the database into the shared OpenConfig and only then forwards it, so the callback can
 * already reach it through ref.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Android's SQLiteOpenHelper driven by a DbCallback (Room's FrameworkSQLiteOpenHelper.OpenHelper). */
public final class OpenHelper extends SQLiteOpenHelper {
    public final OpenConfig ref;
    public final DbCallback callback;

    public OpenHelper(Context context, String name, OpenConfig ref, DbCallback callback) {
        // No cursor factory is passed, and the schema version comes from the callback, so the
        // callback alone decides when onUpgrade runs.
        super(context, name, null, callback.version);
        this.ref = ref;
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Stored before the callback runs, so code the callback triggers finds ref.value already
        // set.
        ref.value = db;
        callback.onOpen(db);
    }
}
