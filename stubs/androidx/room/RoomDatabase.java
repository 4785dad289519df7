// Stands in for androidx.room.RoomDatabase (room-runtime, served only as an AAR): a small working
// replacement over android.database.sqlite. The generated database (<Name>_Impl) gives its schema
// as an open delegate (unnamed.h61, Room's RoomOpenDelegate): tables are made on create, dropped
// and made again on a version change (destructive migration; the app ships no migrations), the
// schema and identity hash are checked on open. DAOs run statements on {@link #connection()}.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Callable;

import unnamed.SqliteConnection;
import unnamed.cf4;
import unnamed.gb0;
import unnamed.h61;

public abstract class RoomDatabase {
    private SQLiteOpenHelper helper;
    private volatile SqliteConnection connection;

    protected RoomDatabase() {
    }

    /** The schema of this database: made by the generated class. */
    protected abstract h61 createOpenDelegate();

    /** Opens (or makes) the database file name in context's databases directory; null name: in memory. */
    void init(Context context, String name) {
        h61 delegate = createOpenDelegate();
        this.helper = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                SqliteConnection c = new SqliteConnection(db);
                delegate.a(c);
                delegate.c(c);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                recreate(db, delegate);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                recreate(db, delegate);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                SqliteConnection c = new SqliteConnection(db);
                checkIdentity(db, delegate);
                gb0 result = delegate.g(c);
                if (!result.isValid) {
                    throw new IllegalStateException("The database's schema does not match the app's: " + result.expectedFoundMsg);
                }
                delegate.d(c);
            }
        };
    }

    private static void recreate(SQLiteDatabase db, h61 delegate) {
        SqliteConnection c = new SqliteConnection(db);
        delegate.e(c);
        delegate.b(c);
        delegate.a(c);
        delegate.f(c);
    }

    private static void checkIdentity(SQLiteDatabase db, h61 delegate) {
        try (Cursor cursor = db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
            String stored = cursor.moveToFirst() ? cursor.getString(0) : null;
            if (stored != null && !stored.equals(delegate.identityHash) && !stored.equals(delegate.legacyIdentityHash)) {
                throw new IllegalStateException("Room cannot verify the data integrity: the schema changed without a version change. "
                        + "Expected identity hash: " + delegate.identityHash + ", found: " + stored);
            }
        }
    }

    /** The connection DAOs run statements on (opens the database on first use). */
    public cf4 connection() {
        SqliteConnection c = connection;
        if (c == null) {
            synchronized (this) {
                c = connection;
                if (c == null) {
                    c = new SqliteConnection(helper.getWritableDatabase());
                    connection = c;
                }
            }
        }
        return c;
    }

    /** Runs body in one transaction: committed when it returns, rolled back when it throws. */
    public <V> V runInTransaction(Callable<V> body) {
        SqliteConnection c = (SqliteConnection) connection();
        c.db.beginTransaction();
        try {
            V result = body.call();
            c.db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // A checked exception from body reaches the caller wrapped in RuntimeException here,
            // while Room rethrows it unchanged.
            throw new RuntimeException(e);
        } finally {
            c.db.endTransaction();
        }
    }

    /** Closes the database. */
    public void close() {
        synchronized (this) {
            connection = null;
            if (helper != null) helper.close();
        }
    }

    /** Builds a database (Room.databaseBuilder / inMemoryDatabaseBuilder). */
    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> type;
        private final String name;

        Builder(Context context, Class<T> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        /** Queries may run on the main thread (accepted; this stand-in never checks). */
        public Builder<T> allowMainThreadQueries() {
            return this;
        }

        /** A version change drops the tables and makes them again (what this stand-in always does). */
        public Builder<T> fallbackToDestructiveMigration() {
            return this;
        }

        /** Makes the generated class <type>_Impl and opens it lazily. */
        public T build() {
            try {
                // A nested type is looked up as Outer$Inner_Impl in this stub, while Room's
                // builder looks for Outer_Inner_Impl.
                Class<?> impl = Class.forName(type.getName() + "_Impl", true, type.getClassLoader());
                @SuppressWarnings("unchecked")
                T db = (T) impl.getDeclaredConstructor().newInstance();
                db.init(context.getApplicationContext() != null ? context.getApplicationContext() : context, name);
                return db;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + type.getName() + "_Impl", e);
            }
        }
    }
}
