/*
 * Serializes the JSON null singleton: it writes null and, when reading, accepts only a null
 * literal and returns NullLiteral.INSTANCE. The descriptor is built once, with the JsonNull serial
 * name and the ENUM kind.
 */
package unnamed;

/**
 * The JsonNull serializer (kotlinx JsonNullSerializer): writes and reads the null literal; JSON
 * only.
 */
public final class NullLiteralSerializer implements ValueSerializer {
    public static final NullLiteralSerializer INSTANCE = new NullLiteralSerializer();
    public static final DescriptorImpl descriptor = ControllerKt.buildDescriptor("kotlinx.serialization.json.JsonNull", SerialKinds.ENUM);

    private NullLiteralSerializer() {
    }

    @Override
    public TreeNode2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(CanvasFactory encoder, Object value) {
        // Called only for its effect; its result is not used.
        JsonStreams.asJsonEncoder(encoder);
        encoder.encodeNull();
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        JsonStreams.asJsonDecoder(decoder);
        // A true not-null mark means something other than null comes next, so reading fails before
        // any value is consumed.
        if (decoder.decodeNotNullMark()) {
            throw u02.e(-1, "", "Expected 'null' literal");
        }
        // Consumes the null token so the decoder moves past it.
        decoder.decodeNull();
        return NullLiteral.INSTANCE;
    }
}
