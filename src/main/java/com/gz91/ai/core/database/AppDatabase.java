/*
 * Declares the Room database and hands out one shared instance, built on the first request with
 * double-checked locking.
 */
package com.gz91.ai.core.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.gz91.ai.core.database.dao.CsMsgDao;

/**
 * The app's local database (file gz91_ai.db, version 2): stored chat messages (cs_messages) and
 * footprints. One instance per process ({@link #get}).
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final String NAME = "gz91_ai.db";
    /**
     * Volatile, so a thread that skips the lock still sees a fully built database.
     */
    private static volatile AppDatabase instance;

    public abstract CsMsgDao csMsgDao();

    public static AppDatabase get(Context context) {
        AppDatabase db = instance;
        if (db == null) {
            synchronized (AppDatabase.class) {
                db = instance;
                if (db == null) {
                    // Only the first caller's context is used. On a version change with no
                    // migration, Room drops and recreates the tables, so stored messages are lost.
                    db = Room.databaseBuilder(context, AppDatabase.class, NAME).fallbackToDestructiveMigration().build();
                    instance = db;
                }
            }
        }
        return db;
    }
}
