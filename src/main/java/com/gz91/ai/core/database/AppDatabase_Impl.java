/*
 * Concrete Room database: Room calls createOpenDelegate when it opens the file. csMsgDao builds
 * one DAO bound to this database on first use and returns that same DAO afterwards.
 */
package com.gz91.ai.core.database;

import com.gz91.ai.core.database.dao.CsMsgDao;
import com.gz91.ai.core.database.dao.CsMsgDao_Impl;

import unnamed.AppDatabaseOpenCallback;
import unnamed.a52;
import unnamed.h61;
import unnamed.ie3;
import unnamed.ij5;

/** AppDatabase as Room generates it: its schema (AppDatabaseOpenCallback) and its DAOs. */
public final class AppDatabase_Impl extends AppDatabase {
    /** The invalidation tracker (its modification log is made on open). */
    public final a52 f = new a52(new ij5(true, new ie3()));
    /**
     * Volatile for the double-checked creation in csMsgDao, so threads racing on the first call
     * still end up sharing one DAO.
     */
    private volatile CsMsgDao csMsgDao;

    public AppDatabase_Impl() {
    }

    @Override
    protected h61 createOpenDelegate() {
        return new AppDatabaseOpenCallback(this);
    }

    @Override
    public CsMsgDao csMsgDao() {
        CsMsgDao dao = csMsgDao;
        if (dao == null) {
            synchronized (this) {
                dao = csMsgDao;
                if (dao == null) {
                    dao = new CsMsgDao_Impl(this);
                    csMsgDao = dao;
                }
            }
        }
        return dao;
    }
}
