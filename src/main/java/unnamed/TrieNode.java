/*
 * Holds only the emoji that ends at this node, in a public field that starts null.
 */
package unnamed;

/**
 * A node of the emoji sequence trie (emoji2's MetadataRepo.Node): {@link #node} is the emoji that
 * ends at this node (null when none does).
 */
public class TrieNode {
    public EmojiGlyph node;
}
