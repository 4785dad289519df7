/*
 * Extends BlockContent with a single requirement: every block must answer getId with its NodeId.
 */
package unnamed;

/**
 * A block of the Markdown render model (what AppUtils2.layoutBlocks lays out): every block has an
 * id (NodeId's (key, contentHash, styleHash) form, stable across re-parses of the same text).
 * Container blocks hold their children as lists of MarkdownBlocks.
 */
public interface MarkdownBlock extends BlockContent {
    NodeId getId();
}
