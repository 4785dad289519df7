/*
 * Round-trips an OpenClawWssRequest through its generated serializer, wrapped as a KSerializer by
 * SerialBridge.toK, using Json.Default: it encodes, checks fields in the JSON, decodes and
 * re-encodes to the same string. A second test expects decoding to be refused when required fields
 * are missing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import com.gz91.ai.core.model.request.OpenClawWssRequest;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The app's generated serializers write and read their JSON through the served Json. */
public class SerializationLayerTest {

    @Test
    public void chatRequestWritesAndReadsBack() {
        KSerializer serializer = SerialBridge.toK(OpenClawWssRequestSerializer.INSTANCE);
        OpenClawWssRequest request = new OpenClawWssRequest("r1", List.of(
                new OpenClawWssRequest.OpenClawWssMessageRequest("user", HolderFactory.of("你好"))), List.of());

        // The non-ASCII content must appear unescaped in the JSON for the contains check to pass.
        String json = Json.Default.encodeToString(serializer, request);
        assertTrue(json, json.contains("\"id\":\"r1\""));
        assertTrue(json, json.contains("\"content\":\"你好\""));

        OpenClawWssRequest back = (OpenClawWssRequest) Json.Default.decodeFromString(serializer, json);
        assertEquals("r1", back.id);
        assertEquals(1, back.messages.size());
        OpenClawWssRequest.OpenClawWssMessageRequest message = (OpenClawWssRequest.OpenClawWssMessageRequest) back.messages.get(0);
        assertEquals("user", message.role);
        assertEquals(HolderFactory.of("你好"), message.content);
        // Re-encoding the decoded object gives the identical string, so field order and values
        // survive the round trip.
        assertEquals(json, Json.Default.encodeToString(serializer, back));
    }

    @Test(expected = kotlinx.serialization.SerializationException.class)
    public void missingRequiredFieldIsRefused() {
        // Only "id" is given; the missing messages make decoding throw SerializationException.
        Json.Default.decodeFromString(SerialBridge.toK(OpenClawWssRequestSerializer.INSTANCE), "{\"id\":\"r1\"}");
    }
}
