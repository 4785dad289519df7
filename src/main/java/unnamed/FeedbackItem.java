/*
 * Immutable feedback record that converts to and from the API's JSON. fromJson reads id, content,
 * reply and create_time, and uses 0 or "" for missing ones. toJson writes the same keys back, so
 * the title field is stored under content. SERIALIZER plugs both into kotlinx serialization, and
 * LIST_SERIALIZER wraps it for a whole list. equals and hashCode cover all four fields.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;

/**
 * One of the user's feedback entries (api.md: api/feedback/list): {@link #title} is what the user
 * wrote, {@link #reply} the answer ("" while none), {@link #timestamp} when it was sent (seconds).
 */
public final class FeedbackItem implements FeedbackEntry {
    public final long id;
    public final String title;
    public final String reply;
    public final long timestamp;

    public FeedbackItem(long id, String title, String reply, long timestamp) {
        this.id = id;
        // Null text becomes "", so equals, hashCode and the screens can call methods on title and
        // reply without null checks.
        this.title = title != null ? title : "";
        this.reply = reply != null ? reply : "";
        this.timestamp = timestamp;
    }

    public static FeedbackItem fromJson(JsonObject o) {
        return new FeedbackItem(JsonFields.num(o, "id", 0L), JsonFields.str(o, "content", ""),
                JsonFields.str(o, "reply", ""), JsonFields.num(o, "create_time", 0L));
    }

    public JsonObject toJson() {
        return JsonFields.object("id", id, "content", title, "reply", reply, "create_time", timestamp);
    }

    public static final KSerializer<FeedbackItem> SERIALIZER =
            new JsonModelSerializer<>("FeedbackItem", FeedbackItem::toJson, FeedbackItem::fromJson);
    /**
     * Initialized after SERIALIZER in declaration order, which it needs because it wraps that
     * serializer.
     */
    public static final KSerializer<List<FeedbackItem>> LIST_SERIALIZER = BuiltinSerializersKt.ListSerializer(SERIALIZER);

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FeedbackItem)) return false;
        FeedbackItem f = (FeedbackItem) other;
        return id == f.id && title.equals(f.title) && reply.equals(f.reply) && timestamp == f.timestamp;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, title, reply, timestamp);
    }

    @Override
    public String toString() {
        return "FeedbackItem(id=" + id + ", title=" + title + ", reply=" + reply + ", timestamp=" + timestamp + ")";
    }
}
