/*
 * Holds one immutable task converted to and from JSON by hand: fromJson reads each field with a
 * default, toJson writes them back under the same keys, and SERIALIZER wraps that pair so
 * kotlinx.serialization handles single tasks and LIST_SERIALIZER lists of them. The constructor
 * turns null strings into empty ones, so equals and hashCode can call equals on every field
 * without null checks.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;

/**
 * A timed task of an agent (api.md: api/task/*), in the fields the app sends when it adds one
 * (ActionDispatcher tag 13): at {@link #schedule} (the picked time, "HH:mm") the backend sends
 * {@link #message} to the agent {@link #uid} (its {@link #targetAgent} when it has one), every day
 * when {@link #repeat}, otherwise once.
 */
public final class TimedTask {
    public final long id;
    public final String uid;
    public final String targetAgent;
    public final String message;
    public final String schedule;
    public final boolean repeat;

    public TimedTask(long id, String uid, String targetAgent, String message, String schedule, boolean repeat) {
        this.id = id;
        this.uid = uid != null ? uid : "";
        this.targetAgent = targetAgent != null ? targetAgent : "";
        this.message = message != null ? message : "";
        this.schedule = schedule != null ? schedule : "";
        this.repeat = repeat;
    }

    public static TimedTask fromJson(JsonObject o) {
        // repeat counts as set when the field reads as the string "1" or as boolean true, so both
        // encodings are accepted.
        return new TimedTask(JsonFields.num(o, "id", 0L), JsonFields.str(o, "uid", ""), JsonFields.str(o, "target_agent", ""),
                JsonFields.str(o, "message", ""), JsonFields.str(o, "schedule", ""),
                "1".equals(JsonFields.str(o, "repeat", "0")) || JsonFields.bool(o, "repeat", false));
    }

    public JsonObject toJson() {
        // repeat goes out as "1" or "0", a form fromJson reads back, so a round trip keeps it.
        return JsonFields.object("id", id, "uid", uid, "target_agent", targetAgent, "message", message,
                "schedule", schedule, "repeat", repeat ? "1" : "0");
    }

    public static final KSerializer<TimedTask> SERIALIZER =
            new JsonModelSerializer<>("TimedTask", TimedTask::toJson, TimedTask::fromJson);
    public static final KSerializer<List<TimedTask>> LIST_SERIALIZER = BuiltinSerializersKt.ListSerializer(SERIALIZER);

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TimedTask)) return false;
        TimedTask t = (TimedTask) other;
        return id == t.id && uid.equals(t.uid) && targetAgent.equals(t.targetAgent) && message.equals(t.message)
                && schedule.equals(t.schedule) && repeat == t.repeat;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, uid, targetAgent, message, schedule, repeat);
    }

    @Override
    public String toString() {
        // Leaves out targetAgent, so two tasks differing only there print alike while equals tells
        // them apart.
        return "TimedTask(id=" + id + ", uid=" + uid + ", schedule=" + schedule + ", repeat=" + repeat + ", message=" + message + ")";
    }
}
