/*
 * Runs the message table's SQL through the database connection. Each method prepares a statement,
 * binds parameters by position, steps it and closes it through try-with-resources. save is an
 * upsert keyed by session, message id and type: it updates first and inserts only if nothing
 * matched. Reads map each row back to an entity by column name in read.
 */
package com.gz91.ai.core.database.dao;

import androidx.room.RoomDatabase;

import com.gz91.ai.core.database.entity.CsMsgEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.cf4;
import unnamed.ef4;

/** CsMsgDao on a Room database's connection (what Room generates for it). */
public final class CsMsgDao_Impl implements CsMsgDao {
    private final RoomDatabase db;

    public CsMsgDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public long save(CsMsgEntity m) {
        // The update, the id lookup and any insert run in one transaction, so they commit or roll
        // back together.
        return db.runInTransaction(() -> {
            cf4 c = db.connection();
            try (ef4 update = c.W("UPDATE `cs_messages` SET `contentType` = ?, `contentData` = ?, `contentExtra` = ?, "
                    + "`createTime` = ? WHERE `cid` = ? AND `uid` = ? AND `type` = ?")) {
                update.bindText(1, m.contentType);
                update.bindText(2, m.contentData);
                update.bindText(3, m.contentExtra);
                if (m.createTime == null) update.bindNull(4);
                else update.bindText(4, m.createTime);
                update.bindText(5, m.cid);
                update.bindText(6, m.uid);
                update.bindLong(7, m.type);
                update.S();
            }
            // changes() counts the rows hit by the last statement. For example, the first save of
            // a streamed reply updates 0 rows and inserts, returning a new id such as 12. Each
            // later save with the same cid, uid and type updates 1 row and returns 12 again
            // through find.
            if (c.changes() > 0) {
                CsMsgEntity stored = find(m.cid, m.uid, m.type);
                return stored != null ? stored.id : -1L;
            }
            try (ef4 insert = c.W("INSERT INTO `cs_messages` (`uid`,`cid`,`contentType`,`contentData`,`contentExtra`,"
                    + "`type`,`createTime`) VALUES (?,?,?,?,?,?,?)")) {
                insert.bindText(1, m.uid);
                insert.bindText(2, m.cid);
                insert.bindText(3, m.contentType);
                insert.bindText(4, m.contentData);
                insert.bindText(5, m.contentExtra);
                insert.bindLong(6, m.type);
                if (m.createTime == null) insert.bindNull(7);
                else insert.bindText(7, m.createTime);
                insert.S();
            }
            // Reached only when the update matched nothing; returns the new row's id.
            return c.lastInsertRowId();
        });
    }

    @Override
    public List<CsMsgEntity> page(String cid, int limit, int offset) {
        // Orders by row id, which is insertion order, not by createTime, so a resaved message
        // keeps its id and its place. Page n (counting from 0) of size k is limit k, offset n*k.
        try (ef4 q = db.connection().W("SELECT * FROM `cs_messages` WHERE `cid` = ? ORDER BY `id` DESC LIMIT ? OFFSET ?")) {
            q.bindText(1, cid);
            q.bindLong(2, limit);
            q.bindLong(3, offset);
            List<CsMsgEntity> rows = new ArrayList<>();
            while (q.S()) rows.add(read(q));
            return rows;
        }
    }

    @Override
    public CsMsgEntity find(String cid, String uid, int type) {
        try (ef4 q = db.connection().W("SELECT * FROM `cs_messages` WHERE `cid` = ? AND `uid` = ? AND `type` = ? LIMIT 1")) {
            q.bindText(1, cid);
            q.bindText(2, uid);
            q.bindLong(3, type);
            return q.S() ? read(q) : null;
        }
    }

    @Override
    public int delete(String cid, String uid, int type) {
        cf4 c = db.connection();
        try (ef4 d = c.W("DELETE FROM `cs_messages` WHERE `cid` = ? AND `uid` = ? AND `type` = ?")) {
            d.bindText(1, cid);
            d.bindText(2, uid);
            d.bindLong(3, type);
            d.S();
        }
        // The number of rows the delete just removed on this connection, read after its statement
        // is closed.
        return c.changes();
    }

    @Override
    public int deleteByCid(String cid) {
        cf4 c = db.connection();
        try (ef4 d = c.W("DELETE FROM `cs_messages` WHERE `cid` = ?")) {
            d.bindText(1, cid);
            d.S();
        }
        return c.changes();
    }

    @Override
    public int deleteBefore(String time) {
        cf4 c = db.connection();
        // Rows with no createTime never match. A text comparison works as a time comparison
        // because the format is fixed-width and zero-padded; for example, month 09 sorts before 10
        // both as text and as time.
        try (ef4 d = c.W("DELETE FROM `cs_messages` WHERE `createTime` IS NOT NULL AND `createTime` < ?")) {
            d.bindText(1, time);
            d.S();
        }
        return c.changes();
    }

    @Override
    public int count(String cid) {
        try (ef4 q = db.connection().W("SELECT COUNT(*) FROM `cs_messages` WHERE `cid` = ?")) {
            q.bindText(1, cid);
            return q.S() ? (int) q.getLong(0) : 0;
        }
    }

    private static CsMsgEntity read(ef4 q) {
        // Columns are looked up by name, so the entity does not depend on the column order of
        // SELECT *; -1 marks a column that was not found.
        int id = -1, uid = -1, cid = -1, ct = -1, cd = -1, ce = -1, type = -1, time = -1;
        for (int i = 0; i < q.getColumnCount(); i++) {
            switch (q.getColumnName(i)) {
                case "id": id = i; break;
                case "uid": uid = i; break;
                case "cid": cid = i; break;
                case "contentType": ct = i; break;
                case "contentData": cd = i; break;
                case "contentExtra": ce = i; break;
                case "type": type = i; break;
                case "createTime": time = i; break;
                default: break;
            }
        }
        // type is read as a long and narrowed to int. A NULL createTime becomes null; the other
        // text columns are read as they are.
        return new CsMsgEntity(q.getLong(id), q.getText(uid), q.getText(cid), q.getText(ct), q.getText(cd), q.getText(ce),
                (int) q.getLong(type), q.isNull(time) ? null : q.getText(time));
    }
}
