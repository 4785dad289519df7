/*
 * Adapts a yn1 instance to SerializerWithDefaults by forwarding each interface method to one of
 * its methods; equality and hashing follow the wrapped object.
 */
package unnamed;

/**
 * A generated serializer under its short name (yn1) seen as a SerializerWithDefaults, so a
 * plugin-generated descriptor (pz3) can ask it for its element serializers.
 */
public final class GeneratedSerializerView implements SerializerWithDefaults {
    public final yn1 generated;

    public GeneratedSerializerView(yn1 generated) {
        // Throws NullPointerException at once when generated is null, before the field is set.
        generated.getClass();
        this.generated = generated;
    }

    @Override
    public Serializer[] childSerializers() {
        return generated.b();
    }

    @Override
    public Serializer[] typeParametersSerializers() {
        return generated.a();
    }

    @Override
    public TreeNode2 getDescriptor() {
        return generated.e();
    }

    @Override
    public void serialize(CanvasFactory encoder, Object value) {
        generated.d(encoder, value);
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        return generated.c(decoder);
    }

    @Override
    public boolean equals(Object other) {
        // Two views are equal exactly when their wrapped objects are equal, which keeps equals
        // consistent with hashCode below.
        return other instanceof GeneratedSerializerView && generated.equals(((GeneratedSerializerView) other).generated);
    }

    @Override
    public int hashCode() {
        return generated.hashCode();
    }
}
