/*
 * Lets kotlinx.serialization write a SizeF as a single string and read it back. The descriptor
 * declares a primitive string kind under the class name.
 */
package unnamed;

import android.util.SizeF;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializes an android.util.SizeF as its "WxH" text. */
public final class SizeFSerializer implements KSerializer<SizeF> {
    /**
     * The single shared instance; the constructor is private.
     */
    public static final SizeFSerializer INSTANCE = new SizeFSerializer();

    private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("android.util.SizeF", PrimitiveKind.STRING.INSTANCE);

    private SizeFSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, SizeF value) {
        // Writes width, a lowercase x, then height, each as Java float text. For example, 2.5 by 4
        // becomes 2.5x4.0.
        encoder.encodeString(value.getWidth() + "x" + value.getHeight());
    }

    @Override
    public SizeF deserialize(Decoder decoder) {
        // parseSizeF accepts the form serialize writes; a malformed string makes it throw.
        return SizeF.parseSizeF(decoder.decodeString());
    }
}
