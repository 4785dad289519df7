/*
 * Every default method here only forwards. The three descriptor getters all return whatever e()
 * returns, so they always agree. deserialize and serialize hand their decoder or encoder unchanged
 * to c and d, so an implementer writes only those three short methods.
 */
package unnamed;

/**
 * {@link Serializer} under its short name: e() is the descriptor, c decodes, d encodes. The long
 * names route to these, so an m82 serves wherever a Serializer is wanted.
 */
public interface m82 extends Serializer {

    vn4 e();

    Object c(tr0 decoder);

    void d(v33 encoder, Object value);

    @Override
    default TreeNode2 getDescriptor() {
        return e();
    }

    @Override
    default TreeNode2 descriptor() {
        return e();
    }

    @Override
    default TreeNode2 getReference() {
        return e();
    }

    @Override
    default Object deserialize(DecoderInput decoder) {
        return c(decoder);
    }

    @Override
    default void serialize(CanvasFactory encoder, Object value) {
        d(encoder, value);
    }
}
