/*
 * Maps one chat WebSocket frame between its JSON object and a flat, immutable value. fromJson
 * reads every known key, using a default where a key is missing. toJson writes the same keys back.
 * SERIALIZER joins the two as a kotlinx serializer, and the Companion exposes it to the project
 * through SerialBridge. Which fields carry meaning depends on type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * One message of the chat WebSocket from the server (api.md: WebSocket). JSON keys and the fields
 * they fill (the fields keep the names the listener reads them by):
 * type; "timestamp" (ISO-8601 with offset, type connected); "cuid" -> requestId (the agent's uid);
 * "id" -> content (the id of the user message the frame answers); "text" (the reply's markdown so
 * far, type response); "seq" (response number, acked); "code" and "message" -> errorMessage (type
 * error); "status", "detail" and "time" -> timestampMillis (epoch ms, type status).
 */
public final class ServerMessage {
    public static final Companion Companion = new Companion();

    public final String type;
    public final String timestamp;
    public final String requestId;
    public final String content;
    public final String text;
    /**
     * Zero when the frame has no "seq" key.
     */
    public final long seq;
    /**
     * Boxed so that a frame without "code" can be told apart from one with code 0.
     */
    public final Integer code;
    public final String errorMessage;
    public final String status;
    public final String detail;
    /**
     * Zero when the frame has no "time" key.
     */
    public final long timestampMillis;

    public ServerMessage(String type, String timestamp, String requestId, String content, String text, long seq,
                         Integer code, String errorMessage, String status, String detail, long timestampMillis) {
        this.type = type;
        this.timestamp = timestamp;
        this.requestId = requestId;
        this.content = content;
        this.text = text;
        this.seq = seq;
        this.code = code;
        this.errorMessage = errorMessage;
        this.status = status;
        this.detail = detail;
        this.timestampMillis = timestampMillis;
    }

    public static ServerMessage fromJson(JsonObject o) {
        // code is read only when the key is present and otherwise stays null instead of taking the
        // 0 default. So {"type":"error"} gives a null code, while {"code":0} gives 0.
        Integer code = o.containsKey("code") ? (Integer) JsonFields.integer(o, "code", 0) : null;
        return new ServerMessage(JsonFields.str(o, "type", null), JsonFields.str(o, "timestamp", null),
                JsonFields.str(o, "cuid", null), JsonFields.str(o, "id", null), JsonFields.str(o, "text", null),
                JsonFields.num(o, "seq", 0L), code, JsonFields.str(o, "message", null), JsonFields.str(o, "status", null),
                JsonFields.str(o, "detail", null), JsonFields.num(o, "time", 0L));
    }

    public JsonObject toJson() {
        // Writes the same keys that fromJson reads, so a message read and then written back keeps
        // its JSON names.
        return JsonFields.object("type", type, "timestamp", timestamp, "cuid", requestId, "id", content, "text", text,
                "seq", seq, "code", code, "message", errorMessage, "status", status, "detail", detail,
                "time", timestampMillis);
    }

    /**
     * Declared after the Companion field, but Companion.serializer reads it only when called,
     * after class setup has finished.
     */
    public static final KSerializer<ServerMessage> SERIALIZER =
            new JsonModelSerializer<>("ServerMessage", ServerMessage::toJson, ServerMessage::fromJson);

    public static final class Companion {
        private Companion() {
        }

        /** The project serializer of a server message (JSON). */
        public Serializer serializer() {
            return SerialBridge.fromK(SERIALIZER);
        }
    }

    @Override
    public String toString() {
        return "ServerMessage(" + toJson() + ")";
    }
}
