/*
 * Encodes and decodes an attachment as a three-string structure whose elements 0, 1 and 2 are
 * fileName, mimeType and localPath. The descriptor is built once in the static block and shared by
 * every call. serialize writes all three in order, while deserialize accepts them in any order and
 * records each index in a bitmask before checking that all three arrived.
 */
package unnamed;

import com.gz91.ai.core.model.request.OpenClawWssRequest.OpenClawWssAttachment;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer of an attachment of OpenClawWssRequest: "fileName", "mimeType", "localPath", all
 * required.
 */
public final class OpenClawWssAttachmentSerializer implements SerializerWithDefaults {
    /**
     * Declared before the static block, so INSTANCE already exists when the descriptor is built
     * with it.
     */
    public static final OpenClawWssAttachmentSerializer INSTANCE = new OpenClawWssAttachmentSerializer();
    private static final RecordSerialDescriptor descriptor;

    static {
        RecordSerialDescriptor recordDescriptor = new RecordSerialDescriptor(
                "com.gz91.ai.core.model.request.OpenClawWssRequest.OpenClawWssAttachment", INSTANCE, 3);
        // false marks each element as not optional, which is why deserialize demands all three.
        recordDescriptor.addElement("fileName", false);
        recordDescriptor.addElement("mimeType", false);
        recordDescriptor.addElement("localPath", false);
        descriptor = recordDescriptor;
    }

    private OpenClawWssAttachmentSerializer() {
    }

    @Override
    public Serializer[] childSerializers() {
        // The order must match the element indices declared in the static block.
        return new Serializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public TreeNode2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(CanvasFactory encoder, Object value) {
        OpenClawWssAttachment attachment = (OpenClawWssAttachment) value;
        CanvasFactory output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, attachment.fileName);
        output.encodeStringElement(descriptor, 1, attachment.mimeType);
        output.encodeStringElement(descriptor, 2, attachment.localPath);
        output.endStructure(descriptor);
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        Describable input = decoder.beginStructure(descriptor);
        // Slots indexed by element number; any unset slot stays null until the missing-field
        // check.
        String[] values = new String[3];
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == Describable.DECODE_DONE) {
                break;
            }
            // Any index outside 0..2 other than DECODE_DONE is rejected as an unknown field.
            if (index < 0 || index > 2) {
                throw new UnknownFieldException(index);
            }
            // A repeated field overwrites the value decoded earlier.
            values[index] = input.decodeStringElement(descriptor, index);
            // Example: fileName and then localPath set bits 1 and 4, giving 5; mimeType then adds
            // 2 to reach 7.
            seen |= 1 << index;
        }
        // endStructure runs before the check, so the structure is ended even when fields are
        // missing.
        input.endStructure(descriptor);
        // 7 means all three bits are set; otherwise throwMissingFields receives the seen and
        // expected masks along with the descriptor.
        if (seen != 7) {
            EditorRegistry.throwMissingFields(seen, 7, descriptor);
        }
        return new OpenClawWssAttachment(values[0], values[1], values[2]);
    }
}
