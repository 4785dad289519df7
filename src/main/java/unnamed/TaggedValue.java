package unnamed;

/**
 * Immutable pairing of an int index with a Payload. Second role (grab2; ComposeUtilKt.copyStyle): a
 * tagged content with a stamp (content, stamp, tag); index is -1 and value null there.
 */
public final class TaggedValue {
    public final int index;
    public final Payload value;

    public TaggedValue(int index, Payload value) {
        this.index = index;
        this.value = value;
    }

    // ---- tagged-content role (grab2) ----
    public TaggedContent content;
    public long stamp;
    public Tag tag;

    public TaggedValue(TaggedContent content, long stamp, Tag tag) {
        this.index = -1;
        this.value = null;
        this.content = content;
        this.stamp = stamp;
        this.tag = tag;
    }
}
