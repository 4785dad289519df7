/*
 * Encodes and decodes User with kotlinx.serialization through one shared descriptor. The
 * descriptor's element order fixes the indices that serialize and deserialize use. serialize
 * writes all eleven fields in that order. deserialize reads the fields in whatever order the
 * decoder yields them and records which indices it saw in a bit mask. It then hands that mask,
 * together with the values, to User's constructor, which fills in the absent fields.
 */
package unnamed;

import java.util.Collections;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.LongCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * JSON form of User: {id, unionid, avatar_url, nickname, phone, gender, status, loginType,
 * password, create_time, update_time}, every field optional (User's constructor fills defaults);
 * nullable texts may be null.
 */
public final class UserSerializer implements KSerializer<User> {
    public static final UserSerializer INSTANCE = new UserSerializer();

    /**
     * STRING is the non-null String serializer. The nullable elements below still pass it, because
     * the nullable encode and decode calls handle null themselves.
     */
    private static final KSerializer<String> STRING = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
    private static final KSerializer<String> NULLABLE_STRING = BuiltinSerializersKt.getNullable(STRING);
    /**
     * Element positions here are the indices used in serialize and deserialize, so reordering or
     * inserting an element means changing both switch arms and every index argument. The true flag
     * marks each element optional, so it may be missing from the input.
     */
    private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.buildClassSerialDescriptor(
            "unnamed.User", new SerialDescriptor[0], b -> {
                b.element("id", BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), true);
                b.element("unionid", STRING.getDescriptor(), Collections.emptyList(), true);
                b.element("avatar_url", NULLABLE_STRING.getDescriptor(), Collections.emptyList(), true);
                b.element("nickname", NULLABLE_STRING.getDescriptor(), Collections.emptyList(), true);
                b.element("phone", NULLABLE_STRING.getDescriptor(), Collections.emptyList(), true);
                b.element("gender", BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), true);
                b.element("status", BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), true);
                b.element("loginType", STRING.getDescriptor(), Collections.emptyList(), true);
                b.element("password", NULLABLE_STRING.getDescriptor(), Collections.emptyList(), true);
                b.element("create_time", NULLABLE_STRING.getDescriptor(), Collections.emptyList(), true);
                b.element("update_time", NULLABLE_STRING.getDescriptor(), Collections.emptyList(), true);
                return kotlin.Unit.INSTANCE;
            });

    private UserSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, User v) {
        CompositeEncoder out = encoder.beginStructure(DESCRIPTOR);
        // Every field is written, so encoded output always carries all eleven keys, including
        // nulls for unset texts.
        out.encodeLongElement(DESCRIPTOR, 0, v.userId);
        out.encodeStringElement(DESCRIPTOR, 1, v.unionId);
        out.encodeNullableSerializableElement(DESCRIPTOR, 2, STRING, v.avatarUrl);
        out.encodeNullableSerializableElement(DESCRIPTOR, 3, STRING, v.nickName);
        out.encodeNullableSerializableElement(DESCRIPTOR, 4, STRING, v.phone);
        out.encodeIntElement(DESCRIPTOR, 5, v.gender);
        out.encodeIntElement(DESCRIPTOR, 6, v.status);
        out.encodeStringElement(DESCRIPTOR, 7, v.loginType);
        out.encodeNullableSerializableElement(DESCRIPTOR, 8, STRING, v.password);
        out.encodeNullableSerializableElement(DESCRIPTOR, 9, STRING, v.createTime);
        out.encodeNullableSerializableElement(DESCRIPTOR, 10, STRING, v.updateTime);
        out.endStructure(DESCRIPTOR);
    }

    @Override
    public User deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(DESCRIPTOR);
        // Bit i is set when element i was read. For input holding only id and nickname, seen =
        // 1<<0 | 1<<3 = 9.
        int seen = 0;
        long id = 0L;
        int gender = 0;
        int status = 0;
        // Indexed by element number so each text lands in its own slot. Slots 0, 5 and 6 stay null
        // because those fields are numbers kept in their own locals.
        String[] texts = new String[11];
        while (true) {
            int i = in.decodeElementIndex(DESCRIPTOR);
            // DECODE_DONE is checked before the switch so that the end of input is never mistaken
            // for an element index.
            if (i == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (i) {
                case 0:
                    id = in.decodeLongElement(DESCRIPTOR, 0);
                    break;
                case 1:
                case 7:
                    // unionid and loginType are non-null strings in the descriptor, so they use
                    // the plain string decode.
                    texts[i] = in.decodeStringElement(DESCRIPTOR, i);
                    break;
                case 5:
                    gender = in.decodeIntElement(DESCRIPTOR, 5);
                    break;
                case 6:
                    status = in.decodeIntElement(DESCRIPTOR, 6);
                    break;
                case 2:
                case 3:
                case 4:
                case 8:
                case 9:
                case 10:
                    // null is passed as the previous value, so a repeated key simply replaces the
                    // earlier text.
                    texts[i] = in.decodeNullableSerializableElement(DESCRIPTOR, i, STRING, null);
                    break;
                default:
                    // Any index outside 0 to 10 aborts decoding before the structure is ended.
                    throw new SerializationException("Unexpected index " + i);
            }
            // Runs after each decoded element. A duplicate key sets the same bit again, so the
            // mask is unaffected.
            seen |= 1 << i;
        }
        // The structure is closed before building the result, so the decoder is left positioned
        // after this object.
        in.endStructure(DESCRIPTOR);
        // Absent texts arrive as null and absent numbers as 0; the mask tells the constructor
        // which of them to replace with defaults.
        return new User(seen, id, texts[1], texts[2], texts[3], texts[4], gender, status, texts[7], texts[8], texts[9], texts[10]);
    }
}
