/*
 * Converts LoginInfo to and from a kotlinx.serialization structure with two string elements,
 * username at index 0 and password at index 1. The descriptor marks username required and password
 * optional, and deserialize enforces the same rule: username must appear, and password falls back
 * to an empty string. serialize always writes both elements, in index order.
 */
package unnamed;

import java.util.Collections;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.StringCompanionObject;

/** JSON form of LoginInfo: {"username": string, "password": string (default "")}. */
public final class LoginInfoSerializer implements KSerializer<LoginInfo> {
    public static final LoginInfoSerializer INSTANCE = new LoginInfoSerializer();

    /**
     * Reuses the built-in String serializer's descriptor as the element type of both fields.
     */
    private static final SerialDescriptor STRING = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();
    private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.buildClassSerialDescriptor(
            "unnamed.LoginInfo", new SerialDescriptor[0], builder -> {
                builder.element("username", STRING, Collections.emptyList(), false);
                // The final true marks password optional, matching the empty-string default that
                // deserialize starts from.
                builder.element("password", STRING, Collections.emptyList(), true);
                return kotlin.Unit.INSTANCE;
            });

    private LoginInfoSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, LoginInfo value) {
        CompositeEncoder out = encoder.beginStructure(DESCRIPTOR);
        out.encodeStringElement(DESCRIPTOR, 0, value.username);
        out.encodeStringElement(DESCRIPTOR, 1, value.password);
        out.endStructure(DESCRIPTOR);
    }

    @Override
    public LoginInfo deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(DESCRIPTOR);
        String username = null;
        String password = "";
        // Reads elements in whatever order the decoder reports them until DECODE_DONE; a repeated
        // key simply overwrites the earlier value.
        while (true) {
            int index = in.decodeElementIndex(DESCRIPTOR);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                username = in.decodeStringElement(DESCRIPTOR, 0);
            } else if (index == 1) {
                password = in.decodeStringElement(DESCRIPTOR, 1);
            } else {
                // Any index beyond the two declared elements is an error rather than being
                // skipped.
                throw new SerializationException("Unexpected index " + index);
            }
        }
        in.endStructure(DESCRIPTOR);
        // Checked only after endStructure, so input such as {"password":"x"} is read to the end
        // and then fails for the missing username.
        if (username == null) {
            throw new MissingFieldException("username", DESCRIPTOR.getSerialName());
        }
        return new LoginInfo(username, password);
    }
}
