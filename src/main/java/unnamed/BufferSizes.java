/*
 * Gives one Okio segment's byte size a project name.
 */
package unnamed;

/** Buffer sizes: DEFAULT_SIZE is one Okio segment's size (8192 bytes). */
public final class BufferSizes {
    public static final int DEFAULT_SIZE = okio.Segment.SIZE;

    private BufferSizes() {
    }
}
