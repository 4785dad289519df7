/*
 * Immutable in-memory copy of one cs_messages row, built by the DAO's row reader and passed to
 * save. Equality covers every field, row id included, so a message read back from the table does
 * not equal a copy made for saving that has a different id.
 */
package com.gz91.ai.core.database.entity;

/**
 * A stored chat message, table cs_messages: id (row, auto), uid (the message id, "msg-..."), cid
 * (the agent session it belongs to), its content (type, data, extra), type (0 user, 1 agent) and
 * createTime ("yyyy-MM-dd HH:mm:ss", server time).
 */
public final class CsMsgEntity {
    public final long id;
    public final String uid;
    public final String cid;
    public final String contentType;
    public final String contentData;
    public final String contentExtra;
    public final int type;
    public final String createTime;

    public CsMsgEntity(long id, String uid, String cid, String contentType, String contentData, String contentExtra,
                       int type, String createTime) {
        this.id = id;
        this.uid = uid;
        this.cid = cid;
        this.contentType = contentType;
        this.contentData = contentData;
        this.contentExtra = contentExtra;
        this.type = type;
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CsMsgEntity)) return false;
        CsMsgEntity o = (CsMsgEntity) other;
        // createTime goes through Objects.equals because the DAO may return it as null; the other
        // strings are compared with equals called on this object's own values.
        return id == o.id && uid.equals(o.uid) && cid.equals(o.cid) && contentType.equals(o.contentType)
                && contentData.equals(o.contentData) && contentExtra.equals(o.contentExtra) && type == o.type
                && java.util.Objects.equals(createTime, o.createTime);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, uid, cid, contentType, contentData, contentExtra, type, createTime);
    }

    @Override
    public String toString() {
        // Leaves out contentData and contentExtra, so the message body does not appear in the
        // string.
        return "CsMsgEntity(id=" + id + ", uid=" + uid + ", cid=" + cid + ", contentType=" + contentType
                + ", type=" + type + ", createTime=" + createTime + ")";
    }
}
