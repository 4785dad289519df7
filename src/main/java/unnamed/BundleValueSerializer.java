/*
 * Round-trips a Bundle through an Android Parcel. serialize writes the bundle, marshals the parcel
 * to bytes and encodes them as one Base64 string; deserialize decodes the string, unmarshals the
 * bytes and reads the bundle back. The descriptor declares a primitive string, so formats store
 * the value like any text value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializes a Bundle (the saved-state serializer of Bundle): its parcel bytes as a Base64 string. */
public final class BundleValueSerializer implements KSerializer<Bundle> {
    public static final BundleValueSerializer INSTANCE = new BundleValueSerializer();

    private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("android.os.Bundle", PrimitiveKind.STRING.INSTANCE);

    private BundleValueSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Bundle value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(value);
            // NO_WRAP keeps the Base64 text on one line with no newline characters, and decoding
            // uses the same flag.
            encoder.encodeString(Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            // Returns the pooled parcel in every case, including when writing or encoding throws.
            parcel.recycle();
        }
    }

    @Override
    public Bundle deserialize(Decoder decoder) {
        byte[] bytes = Base64.decode(decoder.decodeString(), Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it has to be rewound
            // before reading.
            parcel.setDataPosition(0);
            // Classes inside the bundle, such as Parcelable values, are looked up through this
            // class's loader.
            return parcel.readBundle(BundleValueSerializer.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
