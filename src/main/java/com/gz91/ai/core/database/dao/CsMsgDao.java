package com.gz91.ai.core.database.dao;

import com.gz91.ai.core.database.entity.CsMsgEntity;

import java.util.List;

/** The stored chat messages (table cs_messages). */
public interface CsMsgDao {
    /**
     * Stores message: a row with the same cid, uid and type is replaced in place (a streamed reply
     * is saved again as it grows), otherwise a row is added. Returns the row id.
     */
    long save(CsMsgEntity message);

    /** One page of a session's messages, newest first: limit rows after skipping offset. */
    List<CsMsgEntity> page(String cid, int limit, int offset);

    /** The message of a session with this id and type, or null. */
    CsMsgEntity find(String cid, String uid, int type);

    /** Deletes one message of a session; the number of rows deleted. */
    int delete(String cid, String uid, int type);

    /** Deletes every message of a session. */
    int deleteByCid(String cid);

    /** Deletes the messages created before time ("yyyy-MM-dd HH:mm:ss"). */
    int deleteBefore(String time);

    /** How many messages a session has. */
    int count(String cid);
}
