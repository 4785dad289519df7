/*
 * Converts OpenClawWssRequest to and from a structured encoding using a seven-element descriptor:
 * id, type, model, stream, temperature, messages and attachments, at indexes 0 to 6. Serialization
 * writes the fields in index order and leaves out optional ones that equal their defaults, unless
 * the encoder asks for defaults. Deserialization reads elements in whatever order they arrive
 * until the end marker, records each index it sees in a bit mask, and passes the values and the
 * mask to the model's constructor. The two list serializers come from the model's lazy array.
 */
package unnamed;

import com.gz91.ai.core.model.request.OpenClawWssRequest;

import kotlinx.serialization.UnknownFieldException;

import kotlin.Lazy;

import java.util.List;

public final class OpenClawWssRequestSerializer implements SerializerWithDefaults {
    public static final OpenClawWssRequestSerializer INSTANCE;
    private static final StructureDescriptor descriptor;

    static {
        OpenClawWssRequestSerializer openClawWssRequestSerializer = new OpenClawWssRequestSerializer();
        INSTANCE = openClawWssRequestSerializer;
        // The names and optional flags must follow the same index order used by every method here.
        // The true flags make type, model, stream and temperature optional, so only id, messages
        // and attachments are required.
        RecordSerialDescriptor recordDescriptor = new RecordSerialDescriptor("com.gz91.ai.core.model.request.OpenClawWssRequest", openClawWssRequestSerializer, 7);
        recordDescriptor.addElement("id", false);
        recordDescriptor.addElement("type", true);
        recordDescriptor.addElement("model", true);
        recordDescriptor.addElement("stream", true);
        recordDescriptor.addElement("temperature", true);
        recordDescriptor.addElement("messages", false);
        recordDescriptor.addElement("attachments", false);
        descriptor = recordDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        Lazy[] lazyArr = OpenClawWssRequest.lazySerializers;
        Object[] serializers = new Serializer[7];
        StringElementSerializer stringSerializer = StringElementSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = BooleanElementSerializer.INSTANCE;
        serializers[4] = FloatElementSerializer.INSTANCE;
        // Only slots 5 and 6 of the lazy array are read. getValue builds the list serializers the
        // first time they are used.
        serializers[5] = lazyArr[5].getValue();
        serializers[6] = lazyArr[6].getValue();
        return (Serializer[]) serializers;
    }

    @Override
    public final Object deserialize(DecoderInput decoderInput) {
        StructureDescriptor serialDescriptor = descriptor;
        Describable beginStructure = decoderInput.beginStructure(serialDescriptor);
        Lazy[] lazyArr = OpenClawWssRequest.lazySerializers;
        List list = null;
        List list2 = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        float f = 0.0f;
        boolean z = false;
        // i is the presence mask: bit n is set once element n has been decoded. For example, input
        // holding only id and messages gives 1 | 32 = 33.
        int i = 0;
        boolean z2 = true;
        while (z2) {
            // A return of -1 ends the loop, and any index outside 0 to 6 throws
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z2 = false;
                    break;
                case 0:
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    z = beginStructure.decodeBooleanElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    f = beginStructure.decodeFloatElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    // The list decoded so far is passed back as the old value, in case the element
                    // appears more than once.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 5, (Serializer) lazyArr[5].getValue(), list);
                    i |= 32;
                    break;
                case 6:
                    list2 = (List) beginStructure.decodeSerializableElement(serialDescriptor, 6, (Serializer) lazyArr[6].getValue(), list2);
                    i |= 64;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Fields that were never read reach the constructor as null, false or 0, with their mask
        // bits clear.
        return new OpenClawWssRequest(i, str, str2, str3, z, f, list, list2);
    }

    @Override
    public final StructureDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(CanvasFactory canvasFactory, Object obj) {
        OpenClawWssRequest self = (OpenClawWssRequest) obj;
        StructureDescriptor serialDescriptor = descriptor;
        CanvasFactory beginStructure = canvasFactory.beginStructure(serialDescriptor);
        Lazy[] lazyArr = OpenClawWssRequest.lazySerializers;
        String str = self.id;
        float f = self.temperature;
        boolean z = self.stream;
        String str2 = self.model;
        String str3 = self.type;
        // id is always written.
        beginStructure.encodeStringElement(serialDescriptor, 0, str);
        // type is left out when it equals chat, unless the encoder asks for defaults. model below
        // follows the same rule with openclaw.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || !CoroutineUtils.areEqual(str3, "chat")) {
            beginStructure.encodeStringElement(serialDescriptor, 1, str3);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || !CoroutineUtils.areEqual(str2, "openclaw")) {
            beginStructure.encodeStringElement(serialDescriptor, 2, str2);
        }
        // stream is written only when it is true or when defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || z) {
            beginStructure.encodeBooleanElement(serialDescriptor, 3, z);
        }
        // Float.compare matches 0.7f exactly, so a value such as 0.70000005f is still written.
        // Unlike the other fields, the index is marked with encodeElement and the value is then
        // written with encodeFloat.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || Float.compare(f, 0.7f) != 0) {
            beginStructure.encodeElement(serialDescriptor, 4);
            beginStructure.encodeFloat(f);
        }
        // messages and attachments have no default and are always written. For example, a request
        // with type chat, model openclaw, stream false and temperature 0.7f, under an encoder that
        // skips defaults, writes only id, messages and attachments.
        beginStructure.encodeSerializableElement(serialDescriptor, 5, (Serializer) lazyArr[5].getValue(), self.messages);
        beginStructure.encodeSerializableElement(serialDescriptor, 6, (Serializer) lazyArr[6].getValue(), self.attachments);
        beginStructure.endStructure(serialDescriptor);
    }
}
