/*
 * Defines the project serializer contract; its defaults link equivalent entry points, so
 * implementers fill in one of each.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * The project's serializer (kotlinx.serialization KSerializer): a descriptor plus serialize and
 * deserialize against the project's encoder (CanvasFactory) and decoder (DecoderInput).
 * The three descriptor accessors are one value under the names the callers use: an implementer
 * overrides one of them. Likewise for deserialize: an implementer overrides the DecoderInput one,
 * or the one taking kotlinx's Decoder (JsonElementSerializer does). SerialBridge moves values
 * between the two decoder kinds, so the served kotlinx Json can drive any Serializer.
 */
public interface Serializer extends TypeSerializer {

    /**
     * The three descriptor defaults call each other in a circle, getDescriptor to descriptor to
     * getReference and back, so overriding none recurses until StackOverflowError.
     */
    default TreeNode2 getDescriptor() {
        return descriptor();
    }

    default TreeNode2 descriptor() {
        return getReference();
    }

    default TreeNode2 getReference() {
        return getDescriptor();
    }

    void serialize(CanvasFactory encoder, Object value);

    /**
     * The two deserialize defaults also call each other through SerialBridge; overriding neither
     * loops the same way.
     */
    default Object deserialize(DecoderInput decoder) {
        return deserialize(SerialBridge.toRealDecoder(decoder));
    }

    default Object deserialize(Decoder decoder) {
        return deserialize(SerialBridge.fromRealDecoder(decoder));
    }
}
