package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * JSON-only helpers of the serializers: the JSON view of an encoder or decoder (kotlinx
 * asJsonEncoder / asJsonDecoder), and the conversion between the project's element tree
 * (SerializableHolder...) and the served kotlinx JsonElement, which does parsing and printing.
 */
public final class JsonStreams {

    private JsonStreams() {
    }

    private static String className(Object value) {
        return value == null ? "null" : kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(value.getClass()).toString();
    }

    /**
     * The served JSON encoder behind a project encoder; fails for an encoder of another format.
     */
    public static JsonEncoder asJsonEncoder(Object encoder) {
        encoder.getClass();
        Object real = encoder instanceof EncoderAdapter ? ((EncoderAdapter) encoder).real() : encoder;
        if (real instanceof RealEncoderView) {
            real = ((RealEncoderView) real).encoder;
            if (real instanceof EncoderAdapter) {
                real = ((EncoderAdapter) real).real();
            }
        }
        if (real instanceof JsonEncoder) {
            return (JsonEncoder) real;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + className(encoder));
    }

    /**
     * The JSON view of a decoder: reads the current value as an element of the project tree.
     * Fails for a decoder of another format.
     */
    public static JsonElementSource asJsonDecoder(Object decoder) {
        decoder.getClass();
        Object current = decoder;
        if (current instanceof RealDecoderView) {
            current = ((RealDecoderView) current).project;
        }
        if (current instanceof DecoderAdapter) {
            DecoderAdapter adapter = (DecoderAdapter) current;
            if (adapter.isJson()) {
                return adapter::getRootNode;
            }
            current = adapter.decoder;
        } else if (current instanceof TreeSource) {
            TreeSource source = (TreeSource) current;
            return source::getRootNode;
        }
        if (current instanceof JsonDecoder) {
            JsonDecoder json = (JsonDecoder) current;
            return () -> fromReal(json.decodeJsonElement());
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + className(decoder));
    }

    /** The served kotlinx element with the same content. */
    public static JsonElement toReal(SerializableHolder element) {
        if (element == null || element instanceof NullLiteral) {
            return JsonNull.INSTANCE;
        }
        if (element instanceof j72) {
            j72 literal = (j72) element;
            if (literal.a) {
                return JsonElementKt.JsonPrimitive(literal.b);
            }
            if (literal.b.equals("true") || literal.b.equals("false")) {
                return JsonElementKt.JsonPrimitive(Boolean.valueOf(literal.b));
            }
            return JsonElementKt.JsonUnquotedLiteral(literal.b);
        }
        if (element instanceof PrimitiveNode) {
            PrimitiveNode primitive = (PrimitiveNode) element;
            return primitive.isString() ? JsonElementKt.JsonPrimitive(primitive.asString()) : JsonElementKt.JsonUnquotedLiteral(primitive.asString());
        }
        if (element instanceof ObjectNode) {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            for (Object o : ((ObjectNode) element).content.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                map.put((String) entry.getKey(), toReal((SerializableHolder) entry.getValue()));
            }
            return new JsonObject(map);
        }
        if (element instanceof NodeList) {
            List<JsonElement> list = new ArrayList<>();
            for (Object o : ((NodeList) element).items) {
                list.add(toReal((SerializableHolder) o));
            }
            return new JsonArray(list);
        }
        throw new IllegalArgumentException("Unknown JSON element " + element.getClass().getName());
    }

    /** The project element with the same content as a served kotlinx element. */
    public static SerializableHolder fromReal(JsonElement element) {
        if (element == null || element instanceof JsonNull) {
            return NullLiteral.INSTANCE;
        }
        if (element instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            return new j72(primitive.getContent(), primitive.isString());
        }
        if (element instanceof JsonObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), fromReal(entry.getValue()));
            }
            return new ObjectNode(map);
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement item : (JsonArray) element) {
            list.add(fromReal(item));
        }
        return new ArrayNode(list);
    }

    /** The string as a quoted JSON string, escaped as kotlinx prints it. */
    public static String quoted(String value) {
        return JsonElementKt.JsonPrimitive(value).toString();
    }
}
