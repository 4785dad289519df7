package unnamed;

/**
 * Immutable pairing of an int index with a Payload.
 */
public final class TaggedValue {
    public final int index;
    public final Payload value;

    public TaggedValue(int index, Payload value) {
        this.index = index;
        this.value = value;
    }
}
