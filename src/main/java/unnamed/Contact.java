/*
 * Models one backend agent session as an immutable value: construction turns every null string
 * into an empty string, and copies and edits all go through of, so they always yield a
 * ChatSession. fromJson and toJson map the fields to the backend's JSON keys, and the two
 * serializers wrap those functions so single contacts and lists of them can go through kotlinx
 * serialization. Equality and hashing cover all thirteen stored fields; the two mirror fields
 * follow from them.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;

/**
 * An agent ("claw") session of the user, as the backend lists it (api.md: Contact):
 * {@link #id} the session/contact id (messages are stored under it), {@link #cuid} the agent's uid
 * (socket messages name it), {@link #name}, {@link #url} the session's ws:// or wss:// chat URL,
 * {@link #json} the agent identifier (also {@link #bodyText}), {@link #backupPath} the URL that
 * takes uploads for the agent, {@link #updateOffsetState} the share link, {@link #lastMessage},
 * {@link #status} (1 online), {@link #tag}, {@link #targetAgent}, {@link #remoteId} the backend
 * session id once switched to, {@link #top} pinned. Every Contact is a {@link ChatSession} (the
 * name PushStartupTask casts it to).
 */
public abstract class Contact extends na0 implements lq {
    /**
     * Every string field is non-null after construction, so equals and callers can call methods on
     * them without null checks.
     */
    public final String id;
    public final String name;
    public final String lastMessage;
    public final String url;
    public final int status;
    public final String cuid;
    public final String remoteId;
    public final String backupPath;
    public final String updateOffsetState;
    public final String json;
    public final String tag;
    public final String targetAgent;
    public final boolean top;
    /** Mirrors under other names: uid = cuid, bodyText = json (the agent). */
    public final String uid;
    public final String bodyText;

    protected Contact(String id, String name, String lastMessage, String url, int status, String cuid, String remoteId,
                      String backupPath, String updateOffsetState, String json, String tag, String targetAgent, boolean top) {
        // The superclass receives the name exactly as passed, before a null name is turned into an
        // empty string.
        super(name);
        this.id = id != null ? id : "";
        this.name = name != null ? name : "";
        this.lastMessage = lastMessage != null ? lastMessage : "";
        this.url = url != null ? url : "";
        this.status = status;
        this.cuid = cuid != null ? cuid : "";
        this.remoteId = remoteId != null ? remoteId : "";
        this.backupPath = backupPath != null ? backupPath : "";
        this.updateOffsetState = updateOffsetState != null ? updateOffsetState : "";
        this.json = json != null ? json : "";
        this.tag = tag != null ? tag : "";
        this.targetAgent = targetAgent != null ? targetAgent : "";
        this.top = top;
        // The mirrors are set from the normalised fields, so they are never null either and always
        // equal cuid and json.
        this.uid = this.cuid;
        this.bodyText = this.json;
    }

    public static Contact of(String id, String name, String lastMessage, String url, int status, String cuid, String remoteId,
                             String backupPath, String shareUrl, String agent, String tag, String targetAgent, boolean top) {
        // Every factory path builds a ChatSession, whatever Contact subclass the source was.
        return new ChatSession(id, name, lastMessage, url, status, cuid, remoteId, backupPath, shareUrl, agent, tag, targetAgent, top);
    }

    /**
     * Kotlin's copy with default mask: argument i is field i + 1 (1 name, 2 lastMessage, 3 url,
     * 4 status, 5 cuid, 6 remoteId, 7 backupPath, 8 share link), taken when its bit is clear;
     * every other field is kept.
     */
    public static Contact copy(Contact c, Object name, Object lastMessage, Object url, Object status, Object cuid,
                               Object remoteId, Object backupPath, Object shareUrl, int mask) {
        // id, json, tag, targetAgent and top are always copied from c. A field is replaced only
        // when its bit is clear and its argument is non-null. Example: mask 2 with name "A" keeps
        // c.name, and mask 0 with lastMessage null keeps c.lastMessage. The arguments are cast, so
        // a non-String in a string slot or a non-Number status throws ClassCastException.
        return of(c.id,
                (mask & 2) == 0 && name != null ? (String) name : c.name,
                (mask & 4) == 0 && lastMessage != null ? (String) lastMessage : c.lastMessage,
                (mask & 8) == 0 && url != null ? (String) url : c.url,
                (mask & 16) == 0 && status != null ? ((Number) status).intValue() : c.status,
                (mask & 32) == 0 && cuid != null ? (String) cuid : c.cuid,
                (mask & 64) == 0 && remoteId != null ? (String) remoteId : c.remoteId,
                (mask & 128) == 0 && backupPath != null ? (String) backupPath : c.backupPath,
                (mask & 256) == 0 && shareUrl != null ? (String) shareUrl : c.updateOffsetState,
                c.json, c.tag, c.targetAgent, c.top);
    }

    /**
     * The status as the chat header shows it (ChatHeaderContent compares it with "在线"): "在线"
     * for status 1 (online), else "离线".
     */
    public String statusText() {
        // Any status other than 1, including 0, shows as offline.
        return status == 1 ? "在线" : "离线";
    }

    /** A copy with another name. */
    public Contact withName(String newName) {
        return of(id, newName, lastMessage, url, status, cuid, remoteId, backupPath, updateOffsetState, json, tag, targetAgent, top);
    }

    /** A copy with another pinned flag. */
    public Contact withTop(boolean pinned) {
        return of(id, name, lastMessage, url, status, cuid, remoteId, backupPath, updateOffsetState, json, tag, targetAgent, pinned);
    }

    public static Contact fromJson(JsonObject o) {
        // The third argument of each read is its default: an empty string, status 0, top false.
        // The keys differ from the field names: wss is url, session_id is remoteId, webdav is
        // backupPath, share_url is the share link, agent is json.
        return of(JsonFields.str(o, "id", ""), JsonFields.str(o, "name", ""), JsonFields.str(o, "last_message", ""),
                JsonFields.str(o, "wss", ""), JsonFields.integer(o, "status", 0), JsonFields.str(o, "cuid", ""),
                JsonFields.str(o, "session_id", ""), JsonFields.str(o, "webdav", ""), JsonFields.str(o, "share_url", ""),
                JsonFields.str(o, "agent", ""), JsonFields.str(o, "tag", ""), JsonFields.str(o, "target_agent", ""),
                JsonFields.bool(o, "top", false));
    }

    public JsonObject toJson() {
        // Writes under the same keys that fromJson reads, so both directions agree on the mapping.
        return JsonFields.object("id", id, "name", name, "last_message", lastMessage, "wss", url, "status", status,
                "cuid", cuid, "session_id", remoteId, "webdav", backupPath, "share_url", updateOffsetState,
                "agent", json, "tag", tag, "target_agent", targetAgent, "top", top);
    }

    /**
     * The serializer is named Contact and converts through toJson and fromJson; the list
     * serializer reuses it for each element.
     */
    public static final KSerializer<Contact> SERIALIZER = new JsonModelSerializer<>("Contact", Contact::toJson, Contact::fromJson);
    public static final KSerializer<List<Contact>> LIST_SERIALIZER = BuiltinSerializersKt.ListSerializer(SERIALIZER);

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Contact)) return false;
        Contact c = (Contact) other;
        // Compares every stored field; other only has to be some Contact, so a ChatSession equals
        // any Contact subclass with the same fields.
        return id.equals(c.id) && name.equals(c.name) && lastMessage.equals(c.lastMessage) && url.equals(c.url)
                && status == c.status && cuid.equals(c.cuid) && remoteId.equals(c.remoteId)
                && backupPath.equals(c.backupPath) && updateOffsetState.equals(c.updateOffsetState)
                && json.equals(c.json) && tag.equals(c.tag) && targetAgent.equals(c.targetAgent) && top == c.top;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent.
        return java.util.Objects.hash(id, name, lastMessage, url, status, cuid, remoteId, backupPath, updateOffsetState,
                json, tag, targetAgent, top);
    }

    @Override
    public String toString() {
        // Shows only id, name, cuid, url, remoteId and status.
        return "Contact(id=" + id + ", name=" + name + ", cuid=" + cuid + ", url=" + url + ", remoteId=" + remoteId
                + ", status=" + status + ")";
    }
}
