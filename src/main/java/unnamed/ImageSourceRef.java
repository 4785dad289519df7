/*
 * Holds a byte source and its metadata, both fixed at construction.
 */
package unnamed;

/** An image's bytes to decode (Coil's ImageSource): open() gives the source, fetch() what is known of its origin (or null). */
public final class ImageSourceRef {
    public final BufferSource source;
    public final SourceMetadata metadata;

    public ImageSourceRef(BufferSource source, SourceMetadata metadata) {
        this.source = source;
        this.metadata = metadata;
    }

    /**
     * Returns the stored source itself on every call; nothing new is opened.
     */
    public BufferSource open() {
        return source;
    }

    public SourceMetadata fetch() {
        return metadata;
    }
}
