/*
 * Turns a JSON reply text into an immutable envelope with a code, message, data, errorType and the
 * one mutable extra, lastMessage. parse reads the top-level object with the default Json instance.
 * It falls back field by field when a value is missing or of the wrong kind, and decodes data only
 * when the caller supplies a serializer. Callers then test isSuccess before using data.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The backend's reply envelope: {"code": 200 on success, "message": text, "data": the payload,
 * "errorType": a kind of failure the app reacts to (1: the agent needs setting up)}.
 */
public final class ResponseBody {
    /**
     * Only this exact value counts as success. The -1 that parse uses for a missing code always
     * fails isSuccess.
     */
    public static final int CODE_OK = 200;

    public final int code;
    public final String message;
    /**
     * Holds whatever dataSerializer produced, so callers must cast it to the serializer's type.
     */
    public final Object data;
    public final int errorType;
    /** The session's last message, when the reply carries one (switching a session); added by chat. */
    public String lastMessage;

    public ResponseBody(int code, String message, Object data, int errorType) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.errorType = errorType;
    }

    public boolean isSuccess() {
        return code == CODE_OK;
    }

    /** Reads an envelope; data is decoded with dataSerializer (left null when the reply has none, or dataSerializer is null). */
    public static ResponseBody parse(String text, KSerializer<?> dataSerializer) {
        Json json = Json.Default;
        // getJsonObject fails when the top-level value is not an object, such as an array or a
        // bare string, so parse throws instead of returning an empty envelope.
        JsonObject object = JsonElementKt.getJsonObject(json.parseToJsonElement(text));
        // Gives -1 when the code is missing or unreadable. A quoted "200" still reads as 200,
        // because intOf parses the primitive's content.
        int code = intOf(object.get("code"), -1);
        int errorType = intOf(object.get("errorType"), 0);
        JsonElement messageElement = object.get("message");
        // JsonNull is itself a JsonPrimitive whose content is the text "null". Without the second
        // test, "message": null would become the string "null".
        String message = messageElement instanceof JsonPrimitive && !(messageElement instanceof JsonNull)
                ? ((JsonPrimitive) messageElement).getContent() : null;
        JsonElement dataElement = object.get("data");
        Object data = null;
        // A decoding failure propagates out of parse, and no envelope is returned.
        if (dataSerializer != null && dataElement != null && !(dataElement instanceof JsonNull)) {
            data = json.decodeFromJsonElement(dataSerializer, dataElement);
        }
        ResponseBody body = new ResponseBody(code, message, data, errorType);
        JsonElement lastElement = object.get("lastMessage");
        body.lastMessage = lastElement instanceof JsonPrimitive && !(lastElement instanceof JsonNull)
                ? ((JsonPrimitive) lastElement).getContent() : null;
        return body;
    }

    /**
     * Non-primitive values, JsonNull and content that is not an integer all give the fallback. For
     * example, {"x":1} or "12.5" returns fallback, and "7" returns 7.
     */
    private static int intOf(JsonElement element, int fallback) {
        if (element instanceof JsonPrimitive && !(element instanceof JsonNull)) {
            Integer value = JsonElementKt.getIntOrNull((JsonPrimitive) element);
            return value != null ? value : fallback;
        }
        return fallback;
    }

    @Override
    public String toString() {
        return "ResponseBody(code=" + code + ", message=" + message + ", data=" + data + ", errorType=" + errorType + ")";
    }
}
