/*
 * Holds the schema callbacks for AppDatabase_Impl. Method a creates the footprints and cs_messages
 * tables and the cid index, then stores the identity hash. Method b drops both tables. Method d
 * prepares a writable connection's modification log through the database's tracker. Method f drops
 * triggers carrying the room_fts_content_sync_ prefix. Method g compares both expected tables with
 * the live ones. Each callback first calls connection.getClass(), which throws
 * NullPointerException on a null connection.
 */
package unnamed;

import com.gz91.ai.core.database.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class AppDatabaseOpenCallback extends h61 {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(AppDatabase_Impl database) {
        // The first hash string is the same value that a writes into room_master_table at id 42.
        super(2, "ee1a90f10a8137e6d76179580adc9b0c", "400623bebb42fa135353d384211e210f");
        this.database = database;
    }

    @Override
    public final void a(cf4 connection) {
        connection.getClass();
        // Every statement uses IF NOT EXISTS, so rerunning a on an existing database leaves the
        // tables in place.
        b12.t(connection, "CREATE TABLE IF NOT EXISTS `footprints` (`goodsId` INTEGER NOT NULL, `goodsName` TEXT NOT NULL, `goodsSubTitle` TEXT, `goodsMainPic` TEXT NOT NULL, `goodsPrice` INTEGER NOT NULL, `goodsSold` INTEGER NOT NULL, `viewTime` INTEGER NOT NULL, PRIMARY KEY(`goodsId`))");
        b12.t(connection, "CREATE TABLE IF NOT EXISTS `cs_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `cid` TEXT NOT NULL, `contentType` TEXT NOT NULL, `contentData` TEXT NOT NULL, `contentExtra` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` TEXT)");
        b12.t(connection, "CREATE INDEX IF NOT EXISTS `index_cs_messages_cid` ON `cs_messages` (`cid`)");
        b12.t(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at id 42, so a rerun overwrites the hash instead of
        // failing on the key.
        b12.t(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee1a90f10a8137e6d76179580adc9b0c')");
    }

    @Override
    public final void b(cf4 connection) {
        connection.getClass();
        // IF EXISTS lets b run when a table is already gone; room_master_table is left alone.
        b12.t(connection, "DROP TABLE IF EXISTS `footprints`");
        b12.t(connection, "DROP TABLE IF EXISTS `cs_messages`");
    }

    @Override
    public final void c(cf4 connection) {
        connection.getClass();
    }

    @Override
    public final void d(cf4 connection) {
        connection.getClass();
        a52 internalTracker = this.database.f;
        // With no tracker set, d stops here with an exception before touching the connection.
        if (internalTracker == null) {
            q42.d0("internalTracker");
            throw null;
        }
        ij5 invalidationTracker = internalTracker.b;
        invalidationTracker.getClass();

        ef4 del = connection.W("PRAGMA query_only");
        boolean isReadOnly;
        try {
            del.S();
            isReadOnly = del.s();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                jx.D(del, e);
            }
        }
        jx.D(del, null);

        // A read-only connection skips everything below, since each step writes settings or
        // tables.
        if (!isReadOnly) {
            b12.t(connection, "PRAGMA temp_store = MEMORY");
            b12.t(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first makes each open start from an empty modification log.
            b12.t(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // Flag c chooses the TEMP statement; otherwise the statement is first passed through
            // s05.W with "TEMP" and "".
            if (invalidationTracker.c) {
                b12.t(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                b12.t(connection, s05.W("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", "", false));
            }

            // Flag d is set under the counter's lock, with unlock in finally so a failure cannot
            // leave it held.
            ie3 referenceCounter = invalidationTracker.g;
            ReentrantLock reentrantLock = referenceCounter.a;
            reentrantLock.lock();
            try {
                referenceCounter.d = true;
            } finally {
                reentrantLock.unlock();
            }
        }

        // The empty block still takes and releases this monitor, so d cannot finish while another
        // thread holds it.
        synchronized (internalTracker.g) {
        }
    }

    @Override
    public final void e(cf4 connection) {
        connection.getClass();
    }

    @Override
    public final void f(cf4 connection) {
        connection.getClass();

        yn2 triggerNames = jc0.B();
        // All names are read and the statement given to jx.D before any DROP runs, so no trigger
        // is dropped while the query is open.
        ef4 induction = connection.W("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (induction.S()) {
                triggerNames.add(induction.K(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                jx.D(induction, e);
            }
        }
        jx.D(induction, null);

        ListIterator iterator = jc0.s(triggerNames).listIterator(0);
        while (true) {
            as1 listIteratorAdapter = (as1) iterator;
            if (!listIteratorAdapter.hasNext()) {
                break;
            }

            String triggerName = (String) listIteratorAdapter.next();
            // Only names that pass the s05.Y test against room_fts_content_sync_ are dropped;
            // other triggers stay.
            if (s05.Y(triggerName, "room_fts_content_sync_", false)) {
                b12.t(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final gb0 g(cf4 connection) {
        connection.getClass();

        // Each entry's flag is true exactly where a's CREATE says NOT NULL, and its position is 1
        // only for the primary-key column.
        Map map = new LinkedHashMap();
        map.put("goodsId", new z45("goodsId", "INTEGER", true, 1, null, 1));
        map.put("goodsName", new z45("goodsName", "TEXT", true, 0, null, 1));
        map.put("goodsSubTitle", new z45("goodsSubTitle", "TEXT", false, 0, null, 1));
        map.put("goodsMainPic", new z45("goodsMainPic", "TEXT", true, 0, null, 1));
        map.put("goodsPrice", new z45("goodsPrice", "INTEGER", true, 0, null, 1));
        map.put("goodsSold", new z45("goodsSold", "INTEGER", true, 0, null, 1));
        map.put("viewTime", new z45("viewTime", "INTEGER", true, 0, null, 1));

        c55 c55Expected = new c55("footprints", map, new LinkedHashSet(), new LinkedHashSet());
        // A mismatch returns at once with both descriptions, so cs_messages is checked only when
        // footprints matches.
        c55 c55Actual = o12.O(connection, "footprints");
        if (!c55Expected.equals(c55Actual)) {
            return new gb0(false, "footprints(com.gz91.ai.core.database.entity.FootprintEntity).\n Expected:\n" + c55Expected + "\n Found:\n" + c55Actual);
        }

        Map map2 = new LinkedHashMap();
        map2.put("id", new z45("id", "INTEGER", true, 1, null, 1));
        map2.put("uid", new z45("uid", "TEXT", true, 0, null, 1));
        map2.put("cid", new z45("cid", "TEXT", true, 0, null, 1));
        map2.put("contentType", new z45("contentType", "TEXT", true, 0, null, 1));
        map2.put("contentData", new z45("contentData", "TEXT", true, 0, null, 1));
        map2.put("contentExtra", new z45("contentExtra", "TEXT", true, 0, null, 1));
        map2.put("type", new z45("type", "INTEGER", true, 0, null, 1));
        map2.put("createTime", new z45("createTime", "TEXT", false, 0, null, 1));

        // The first set stays empty; the second holds the cid index with order ASC, matching a's
        // CREATE INDEX.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        linkedHashSet2.add(new b55("index_cs_messages_cid", false, jc0.O("cid"), jc0.O("ASC")));
        c55 c55Expected2 = new c55("cs_messages", map2, linkedHashSet, linkedHashSet2);
        c55 c55Actual2 = o12.O(connection, "cs_messages");
        if (!c55Expected2.equals(c55Actual2)) {
            return new gb0(false, "cs_messages(com.gz91.ai.core.database.entity.CsMsgEntity).\n Expected:\n" + c55Expected2 + "\n Found:\n" + c55Actual2);
        }

        return new gb0(true, null);
    }
}
