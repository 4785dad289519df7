/*
 * Value object for one stage of a message, read from and written to JSON through JsonFields, with
 * equality over all three fields.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

/** One processing stage of a message at the agent (api.md: stages): its message id, status ("done" last) and ISO time. */
public final class Stage {
    public final String messageId;
    public final String status;
    public final String time;

    public Stage(String messageId, String status, String time) {
        // messageId and status are never null (null becomes ""), so equals can call them directly;
        // time may stay null and is compared with Objects.equals.
        this.messageId = messageId != null ? messageId : "";
        this.status = status != null ? status : "";
        this.time = time;
    }

    public static Stage fromJson(JsonObject o) {
        // A missing messageId or status reads as an empty string, and a missing time as null.
        return new Stage(JsonFields.str(o, "messageId", ""), JsonFields.str(o, "status", ""), JsonFields.str(o, "time", null));
    }

    public JsonObject toJson() {
        return JsonFields.object("messageId", messageId, "status", status, "time", time);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Stage && messageId.equals(((Stage) other).messageId)
                && status.equals(((Stage) other).status) && java.util.Objects.equals(time, ((Stage) other).time);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(messageId, status, time);
    }

    @Override
    public String toString() {
        return "Stage(messageId=" + messageId + ", status=" + status + ", time=" + time + ")";
    }
}
