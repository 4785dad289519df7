/*
 * Holds one agent template and converts it to and from a JSON object. SERIALIZER plugs these
 * conversions into kotlinx serialization, and LIST_SERIALIZER wraps it for lists.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;

/** An agent template a new agent is created from (api.md: api/claw/templates): id, name, description. */
public final class ClawTemplate {
    public final String id;
    public final String name;
    public final String description;

    public ClawTemplate(String id, String name, String description) {
        // Null values become "", so the fields are never null even for objects built in code.
        this.id = id != null ? id : "";
        this.name = name != null ? name : "";
        this.description = description != null ? description : "";
    }

    public static ClawTemplate fromJson(JsonObject o) {
        // Missing keys read as "", so a partial object still yields a template.
        return new ClawTemplate(JsonFields.str(o, "id", ""), JsonFields.str(o, "name", ""), JsonFields.str(o, "description", ""));
    }

    public JsonObject toJson() {
        return JsonFields.object("id", id, "name", name, "description", description);
    }

    /**
     * Serialization works through toJson and fromJson, so both must be changed together when a
     * field is added.
     */
    public static final KSerializer<ClawTemplate> SERIALIZER =
            new JsonModelSerializer<>("ClawTemplate", ClawTemplate::toJson, ClawTemplate::fromJson);
    public static final KSerializer<List<ClawTemplate>> LIST_SERIALIZER = BuiltinSerializersKt.ListSerializer(SERIALIZER);

    @Override
    public String toString() {
        // description is left out of the string form.
        return "ClawTemplate(id=" + id + ", name=" + name + ")";
    }
}
