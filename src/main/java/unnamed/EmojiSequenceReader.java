/*
 * Walks a trie of emoji sequences from root, keeping the current node, the last code point and a
 * state counter. reset restores state, current and offset to their starting values but leaves
 * lastCodePoint and previous as they were.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiSequenceReader {
    public final TrieNode root;
    public int lastCodePoint;
    public TrieNode current;
    public TrieNode previous;
    public int offset;
    public int state = 1;

    public EmojiSequenceReader(TrieNode root) {
        this.root = root;
        this.current = root;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.offset = 0;
    }

    public final boolean hasVariationSelector() {
        FlatTable table = this.current.node.getTable();
        int fieldOffset = table.offset(6);
        // Slot 6 counts only when it is present (offset nonzero) and its byte is nonzero;
        // otherwise the answer depends on lastCodePoint.
        if (fieldOffset != 0 && ((ByteBuffer) table.bb).get(fieldOffset + table.bb_pos) != 0) {
            return true;
        }
        // U+FE0F, variation selector 16 (emoji presentation)
        return this.lastCodePoint == '\ufe0f';
    }
}
