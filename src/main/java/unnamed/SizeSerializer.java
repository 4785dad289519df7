/*
 * Lets kotlinx.serialization store an android.util.Size as one string and read it back, under a
 * primitive string descriptor named after the class.
 */
package unnamed;

import android.util.Size;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializes an android.util.Size as its "WxH" text. */
public final class SizeSerializer implements KSerializer<Size> {
    public static final SizeSerializer INSTANCE = new SizeSerializer();

    private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("android.util.Size", PrimitiveKind.STRING.INSTANCE);

    private SizeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Size value) {
        // Writes the integer width, a lowercase x, then the integer height. For example, 640 by
        // 480 becomes 640x480.
        encoder.encodeString(value.getWidth() + "x" + value.getHeight());
    }

    @Override
    public Size deserialize(Decoder decoder) {
        // parseSize reads the form written above; bad text makes it throw.
        return Size.parseSize(decoder.decodeString());
    }
}
