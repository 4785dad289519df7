/*
 * Carries the fields a session switch answers with and applies them to a Contact. fromJson reads
 * them with defaults: sessionId null, the four strings empty and status 1. toJson writes them back
 * under the same keys, and SERIALIZER ties both methods to kotlinx serialization. applyTo builds a
 * new Contact in which sessionId and status always replace the old values, while each string field
 * replaces the old one only when it is non-null and non-empty.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * What switching to an agent session returns (api.md: POST api/claw/switch): the backend session
 * id, and the session's chat URL, agent uid, upload URL and share link as they are now (empty:
 * keep the contact's).
 */
public final class ResultPayload {
    public final String sessionId;
    public final String wss;
    public final String cuid;
    public final String webdav;
    public final String shareUrl;
    public final int status;

    public ResultPayload(String sessionId, String wss, String cuid, String webdav, String shareUrl, int status) {
        this.sessionId = sessionId;
        this.wss = wss;
        this.cuid = cuid;
        this.webdav = webdav;
        this.shareUrl = shareUrl;
        this.status = status;
    }

    /** contact switched to this session: remote id set, the other fields replaced where given. */
    public Contact applyTo(Contact contact) {
        // Example: with wss empty and cuid "c2", contact.url is kept and contact.cuid becomes
        // "c2". shareUrl fills the argument position that contact.updateOffsetState comes from.
        // id, name, lastMessage, json, tag, targetAgent and top are copied unchanged.
        return Contact.of(contact.id, contact.name, contact.lastMessage,
                wss != null && !wss.isEmpty() ? wss : contact.url,
                status, cuid != null && !cuid.isEmpty() ? cuid : contact.cuid,
                sessionId,
                webdav != null && !webdav.isEmpty() ? webdav : contact.backupPath,
                shareUrl != null && !shareUrl.isEmpty() ? shareUrl : contact.updateOffsetState,
                contact.json, contact.tag, contact.targetAgent, contact.top);
    }

    public static ResultPayload fromJson(JsonObject o) {
        // shareUrl is read under the key share_url, unlike the other fields, whose keys match
        // their names; an absent status reads as 1.
        return new ResultPayload(JsonFields.str(o, "sessionId", null), JsonFields.str(o, "wss", ""), JsonFields.str(o, "cuid", ""),
                JsonFields.str(o, "webdav", ""), JsonFields.str(o, "share_url", ""), JsonFields.integer(o, "status", 1));
    }

    public JsonObject toJson() {
        return JsonFields.object("sessionId", sessionId, "wss", wss, "cuid", cuid, "webdav", webdav, "share_url", shareUrl, "status", status);
    }

    public static final KSerializer<ResultPayload> SERIALIZER =
            new JsonModelSerializer<>("ResultPayload", ResultPayload::toJson, ResultPayload::fromJson);

    @Override
    public String toString() {
        // Only three fields are printed; webdav, shareUrl and status are left out.
        return "ResultPayload(sessionId=" + sessionId + ", wss=" + wss + ", cuid=" + cuid + ")";
    }
}
