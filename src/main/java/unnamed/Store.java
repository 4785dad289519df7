/*
 * Wraps the message DAO and the API client. save, page and the delete methods turn ChatMessage
 * objects into CsMsgEntity rows and back, through toEntity and toMessage. The database is opened
 * lazily the first time messages() is called, and timestamps use one fixed text format.
 * checkVersion just forwards to the API client.
 */
package unnamed;

import android.content.Context;

import com.gz91.ai.core.database.AppDatabase;
import com.gz91.ai.core.database.dao.CsMsgDao;
import com.gz91.ai.core.database.entity.CsMsgEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat's local history and app-level backend calls (ChatViewModel's store): messages are kept
 * in the app database (cs_messages) per agent session, a page at a time, newest first. Blocking:
 * call it on the IO dispatcher.
 */
public class Store {
    public final Context context;
    public final ApiClient api;
    /**
     * Is volatile, so a database opened on one IO thread is seen by the others.
     */
    private volatile AppDatabase database;

    public Store(Context context, ApiClient api) {
        this.context = context;
        this.api = api;
    }

    public CsMsgDao messages() {
        // Opens the database on first use and caches it. Two threads racing here each call
        // AppDatabase.get, and the later write is kept.
        AppDatabase db = database;
        if (db == null) {
            db = AppDatabase.get(context);
            database = db;
        }
        return db.csMsgDao();
    }

    /** Stores an enabled message with text (a newer version of the same message replaces it); the row id, or -1. */
    public long save(ChatMessage message) {
        // Rejects a disabled message, one whose data is blank after trim, and one with an empty
        // ListId, returning -1 without touching the database.
        if (!message.enabled || message.source.data.trim().isEmpty() || message.ListId.isEmpty()) {
            return -1L;
        }
        return messages().save(toEntity(message));
    }

    /**
     * Page pageNumber (from 1) of a session's messages, pageSize each, newest first (the order of
     * the shown list).
     */
    public List<ChatMessage> page(String cid, int pageNumber, int pageSize) {
        // Clamps pages below 1 to the first page. For example, pageNumber 3 with pageSize 20 skips
        // 40 rows, and pageNumber 0 skips none.
        int offset = Math.max(0, pageNumber - 1) * pageSize;
        List<ChatMessage> result = new ArrayList<>();
        for (CsMsgEntity e : messages().page(cid, pageSize, offset)) {
            result.add(toMessage(e));
        }
        return result;
    }

    /** Deletes one message (type 0 user, 1 reply) of a session; the rows deleted. */
    public int delete(int type, String cid, String uid) {
        return messages().delete(cid, uid, type);
    }

    /** Deletes every stored message of a session. */
    public int clear(String cid) {
        return messages().deleteByCid(cid);
    }

    /** Deletes the messages older than cutoff (epoch ms). */
    public int deleteBefore(long cutoffMillis) {
        return messages().deleteBefore(format(cutoffMillis));
    }

    /** Asks the backend for an app version newer than versionCode. */
    public ResponseBody checkVersion(long versionCode) {
        return api.version(versionCode);
    }

    public static ChatMessage toMessage(CsMsgEntity e) {
        // Rebuilds a ChatMessage from the row's columns, always marked enabled, with the remaining
        // two arguments fixed at null and 128.
        return new ChatMessage(e.id, e.uid, e.cid, new Message(e.contentType, e.contentData, e.contentExtra), e.type,
                e.createTime, true, null, 128);
    }

    public static CsMsgEntity toEntity(ChatMessage m) {
        // Passes 0 as the entity id and copies the message's id, list, content parts, type and
        // time into the row.
        return new CsMsgEntity(0L, m.messageId, m.ListId, m.source.type, m.source.data, m.source.extra, m.type, m.time);
    }

    /** Server time as stored ("yyyy-MM-dd HH:mm:ss"). */
    public static String format(long millis) {
        // Makes a new SimpleDateFormat on every call, because that class is not thread-safe and
        // this method runs on IO threads. The text uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
