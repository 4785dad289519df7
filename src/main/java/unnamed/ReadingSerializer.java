/*
 * Wraps a kotlinx DeserializationStrategy as a project Serializer. The descriptor and decoding are
 * bridged through SerialBridge, and serializing always throws.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;

/**
 * A served kotlinx DeserializationStrategy (read-only) as a project serializer; used when a
 * kotlinx serializer hands a strategy to a project decoder.
 */
public final class ReadingSerializer implements Serializer {
    public final DeserializationStrategy<Object> strategy;

    public ReadingSerializer(DeserializationStrategy<Object> strategy) {
        this.strategy = strategy;
    }

    @Override
    public TreeNode2 getDescriptor() {
        return SerialBridge.fromReal(strategy.getDescriptor());
    }

    @Override
    public void serialize(CanvasFactory encoder, Object value) {
        // Always throws, naming the strategy's serial name, so this wrapper fits only where
        // decoding is needed.
        throw new IllegalStateException("The serializer of " + strategy.getDescriptor().getSerialName() + " only reads");
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        // The project decoder is converted to a kotlinx Decoder before the strategy reads from it.
        return strategy.deserialize(SerialBridge.toRealDecoder(decoder));
    }
}
