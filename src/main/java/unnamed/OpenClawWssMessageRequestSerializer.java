/*
 * Serializer for a two-field message request: element 0 is a role string and element 1 is a
 * nullable JSON content value, both marked optional in a descriptor built once at class load.
 * Decoding fills in defaults for absent elements, and encoding omits values equal to those
 * defaults unless the format asks for them. Both directions therefore agree on role "user" and
 * content built from an empty string.
 */
package unnamed;

import com.gz91.ai.core.model.request.OpenClawWssRequest.OpenClawWssMessageRequest;

import kotlinx.serialization.UnknownFieldException;

public final class OpenClawWssMessageRequestSerializer implements SerializerWithDefaults {
    public static final OpenClawWssMessageRequestSerializer INSTANCE = new OpenClawWssMessageRequestSerializer();
    private static final TreeNode2 descriptor;

    static {
        RecordSerialDescriptor recordDescriptor = new RecordSerialDescriptor(
                "com.gz91.ai.core.model.request.OpenClawWssRequest.OpenClawWssMessageRequest", INSTANCE, 2);
        recordDescriptor.addElement("role", true);
        recordDescriptor.addElement("content", true);
        descriptor = recordDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Order matches the descriptor's element indices 0 and 1.
        return new Serializer[]{StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(DecoderInput decoder) {
        TreeNode2 descriptor = OpenClawWssMessageRequestSerializer.descriptor;
        Describable input = decoder.beginStructure(descriptor);
        String role = null;
        boolean decoding = true;
        int presentMask = 0;
        SerializableHolder content = null;

        while (decoding) {
            // -1 signals that no elements remain; 0 and 1 are the only known indices and any other
            // throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    content = (SerializableHolder) input.decodeNullableSerializableElement(descriptor, 1,
                            JsonElementSerializer.INSTANCE, content);
                    // Each bit records that an element appeared: 1 for role, 2 for content.
                    presentMask |= 2;
                    continue;
                }
                role = input.decodeStringElement(descriptor, 0);
                presentMask |= 1;
                continue;
            }
            decoding = false;
        }

        input.endStructure(descriptor);
        OpenClawWssMessageRequest request = new OpenClawWssMessageRequest();
        // Absent fields take their declared defaults
        if ((presentMask & 1) == 0) {
            request.role = "user";
        } else {
            request.role = role;
        }

        // Example: input with only a role of "system" leaves the mask at 1, so content becomes
        // HolderFactory.of("").
        if ((presentMask & 2) == 0) {
            request.content = HolderFactory.of("");
            return request;
        }
        request.content = content;
        return request;
    }

    @Override
    public final void serialize(CanvasFactory encoder, Object value) {
        OpenClawWssMessageRequest request = (OpenClawWssMessageRequest) value;
        request.getClass();
        SerializableHolder content = request.content;
        String role = request.role;
        TreeNode2 descriptor = OpenClawWssMessageRequestSerializer.descriptor;
        CanvasFactory output = encoder.beginStructure(descriptor);
        // Default values are only written when the format asks for them
        if (output.shouldEncodeElementDefault(descriptor) || !CoroutineUtils.areEqual(role, "user")) {
            output.encodeStringElement(descriptor, 0, role);
        }

        // Example: with role "user" and empty-string content, a format that omits defaults writes
        // an empty structure.
        if (output.shouldEncodeElementDefault(descriptor) || !CoroutineUtils.areEqual(content, HolderFactory.of(""))) {
            output.encodeNullableSerializableElement(descriptor, 1, JsonElementSerializer.INSTANCE, content);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final TreeNode2 getDescriptor() {
        return descriptor;
    }
}
