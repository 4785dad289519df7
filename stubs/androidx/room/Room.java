// Stands in for androidx.room.Room (room-runtime, served only as an AAR): the database builders.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {
    }

    /** A builder of the database type kept in file name (context's databases directory). */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> type, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name.");
        }
        return new RoomDatabase.Builder<>(context, type, name);
    }

    /** A builder of the database type kept in memory only. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> inMemoryDatabaseBuilder(Context context, Class<T> type) {
        return new RoomDatabase.Builder<>(context, type, null);
    }
}
