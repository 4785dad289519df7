/*
 * Immutable snapshot of a streamed reply; every change makes a new instance whose version is one
 * higher, so observers can tell snapshots apart by version alone.
 */
package unnamed;

import java.util.Map;

/**
 * What the chat screen's streamed reply shows: the document (EmptyContent before any), its parsed
 * blocks by key, and a version counted up on every change.
 */
public final class ContentState {
    public final Object document;
    public final Map<String, Object> blocks;
    public final int version;

    public ContentState(Object document, Map<String, Object> blocks, int version) {
        this.document = document;
        this.blocks = blocks;
        this.version = version;
    }

    /** The next version with another document and blocks. */
    public ContentState next(Object newDocument, Map<String, Object> newBlocks) {
        // The new blocks map is stored as given, not copied.
        return new ContentState(newDocument, newBlocks, version + 1);
    }
}
