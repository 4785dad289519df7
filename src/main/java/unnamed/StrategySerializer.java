/*
 * Wraps a kotlinx SerializationStrategy as a project Serializer that can only write. The
 * descriptor and the encoder are converted through SerialBridge in each direction, and deserialize
 * always throws.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;

/**
 * A served kotlinx SerializationStrategy (write-only) as a project serializer; used when a
 * kotlinx serializer hands a strategy to a project encoder.
 */
public final class StrategySerializer implements Serializer {
    public final SerializationStrategy<Object> strategy;

    public StrategySerializer(SerializationStrategy<Object> strategy) {
        this.strategy = strategy;
    }

    @Override
    public TreeNode2 getDescriptor() {
        // Converts the strategy's kotlinx descriptor each time it is asked for, instead of caching
        // it.
        return SerialBridge.fromReal(strategy.getDescriptor());
    }

    @Override
    public void serialize(CanvasFactory encoder, Object value) {
        // Wraps the project encoder in a kotlinx Encoder, so the strategy writes through the
        // project encoder.
        strategy.serialize(SerialBridge.toRealEncoder(encoder), value);
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        // Always throws and names the strategy's serial name, because a SerializationStrategy
        // cannot decode.
        throw new IllegalStateException("The serializer of " + strategy.getDescriptor().getSerialName() + " only writes");
    }
}
