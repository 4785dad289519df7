/*
 * Builds the payload serializer from this companion's own toJson and fromJson, so the serializer
 * and the direct conversions always agree.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * ByteSpeechPayload's companion: its serializer ({"text": ...}; a missing text reads as "") and the
 * JSON conversions SpeechResponse uses for its "result".
 */
public final class ByteSpeechPayloadCompanion {
    private final KSerializer<ByteSpeechPayload> serializer =
            new JsonModelSerializer<>("ByteSpeechPayload", this::toJson, this::fromJson);

    public KSerializer<ByteSpeechPayload> serializer() {
        return serializer;
    }

    public ByteSpeechPayload fromJson(JsonObject o) {
        boolean present = o.get("text") != null;
        // The first argument records whether the key was there: {} gives (0, null) without calling
        // JsonFields.str, and a present key gives 1 with the text JsonFields.str reads, using ""
        // as its fallback.
        return new ByteSpeechPayload(present ? 1 : 0, present ? JsonFields.str(o, "text", "") : null);
    }

    public JsonObject toJson(ByteSpeechPayload payload) {
        return JsonFields.object("text", payload.text);
    }
}
