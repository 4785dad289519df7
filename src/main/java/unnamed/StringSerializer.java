/*
 * Provides one shared serializer for plain strings: its descriptor names kotlin.String with the
 * STRING primitive kind, reading goes through DecoderInput.decodeString, and writing hands the
 * string to the encoder.
 */
package unnamed;

/**
 * The kotlin.String serializer (kotlinx StringSerializer).
 */
public final class StringSerializer implements j05, StringElementSerializer, ValueSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final m24 descriptor = new m24("kotlin.String", PrimitiveKinds.STRING);

    private StringSerializer() {
    }

    @Override
    public vn4 e() {
        return descriptor;
    }

    @Override
    public Object c(tr0 decoder) {
        // The decoder must be a DecoderInput, or the cast throws ClassCastException.
        return ((DecoderInput) decoder).decodeString();
    }

    @Override
    public void d(v33 encoder, Object value) {
        encoder.W((String) value);
    }
}
