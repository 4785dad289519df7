/*
 * JSON model for one recognition message, read and written by hand through JsonFields. It is
 * exposed to kotlinx.serialization through a serializer built from toJson and fromJson.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * A recognition result message of the speech engine (types 1201 partial, 1204 final), e.g.
 * {"result":{"text":"你好"},"audio_info":{...}}: payload is its "result" (null when absent). Other
 * fields are not read.
 */
@Serialized
public final class SpeechResponse {
    public static final Companion Companion = new Companion();

    public final ByteSpeechPayload payload;

    public SpeechResponse(ByteSpeechPayload payload) {
        this.payload = payload;
    }

    public static SpeechResponse fromJson(JsonObject o) {
        JsonObject result = JsonFields.obj(o, "result");
        // A missing result object leaves payload null instead of failing.
        return new SpeechResponse(result != null ? ByteSpeechPayload.Companion.fromJson(result) : null);
    }

    public JsonObject toJson() {
        // A null payload writes an empty object, which reads back as null, so the round trip
        // preserves equality.
        return payload != null ? JsonFields.object("result", ByteSpeechPayload.Companion.toJson(payload)) : JsonFields.object();
    }

    public static final class Companion {
        /**
         * Built once when the class loads and returned by every serializer() call.
         */
        private static final KSerializer<SpeechResponse> SERIALIZER =
                new JsonModelSerializer<>("SpeechResponse", SpeechResponse::toJson, SpeechResponse::fromJson);

        private Companion() {
        }

        public KSerializer<SpeechResponse> serializer() {
            return SERIALIZER;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash depend on payload alone, including when it is null.
        return other instanceof SpeechResponse && java.util.Objects.equals(payload, ((SpeechResponse) other).payload);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(payload);
    }

    @Override
    public String toString() {
        return "SpeechResponse(payload=" + payload + ")";
    }
}
