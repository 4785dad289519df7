/*
 * Models the notification extras as one cid string and converts it to and from a JsonObject. The
 * Companion exposes a ModelSerializer built from those two conversions.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

/**
 * The extras of a new-message notification: {"cid": the agent session id} (JPush hands them back
 * when the notification is opened, and the chat opens that session).
 */
public final class NotificationPayload {
    public static final Companion Companion = new Companion();

    public final String cid;

    public NotificationPayload(String cid) {
        // A null cid becomes the empty string, so the field is never null.
        this.cid = cid != null ? cid : "";
    }

    public static NotificationPayload fromJson(JsonObject o) {
        // A missing cid key reads as the empty string.
        return new NotificationPayload(JsonFields.str(o, "cid", ""));
    }

    public JsonObject toJson() {
        return JsonFields.object("cid", cid);
    }

    public static final class Companion {
        /**
         * Built once when Companion loads and shared by every serializer call.
         */
        private static final ModelSerializer SERIALIZER = new ModelSerializer(
                new JsonModelSerializer<>("NotificationPayload", NotificationPayload::toJson, NotificationPayload::fromJson));

        private Companion() {
        }

        public ModelSerializer serializer() {
            return SERIALIZER;
        }
    }

    @Override
    public String toString() {
        return "NotificationPayload(cid=" + cid + ")";
    }
}
