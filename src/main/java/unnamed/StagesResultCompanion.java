/*
 * Provides the StagesResult serializer, built from the two JSON mappers here: fromJson turns each
 * statuses object into a Stage, and toJson writes each one back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/** StagesResult's companion: its serializer (JSON {uid, statuses: [Stage], count}). */
public final class StagesResultCompanion {
    public static final KSerializer<StagesResult> SERIALIZER =
            new JsonModelSerializer<>("StagesResult", StagesResultCompanion::toJson, StagesResultCompanion::fromJson);

    public KSerializer<StagesResult> serializer() {
        return SERIALIZER;
    }

    static StagesResult fromJson(JsonObject o) {
        List<Stage> stages = new ArrayList<>();
        for (JsonObject item : JsonFields.objects(o, "statuses")) {
            stages.add(Stage.fromJson(item));
        }
        // count falls back to the number of stages read, so {statuses: [a, b]} without count gives
        // 2. The first constructor argument is always 7.
        return new StagesResult(7, JsonFields.str(o, "uid", ""), stages, JsonFields.integer(o, "count", stages.size()));
    }

    static JsonObject toJson(StagesResult r) {
        List<JsonObject> items = new ArrayList<>();
        // Every element of statuses must be a Stage, or the cast throws ClassCastException.
        for (Object s : r.statuses) items.add(((Stage) s).toJson());
        return JsonFields.object("uid", r.uid, "statuses", items, "count", r.count);
    }
}
