/*
 * Lets block parsers add, swap and drop children of a container block without knowing its concrete
 * class, and read its child list through getChildren.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A block container of the block parser: a block whose lines may start new blocks (document,
 * quotes, admonitions, lists, list items, footnote definitions, definition lists, fenced divs,
 * template blocks, sections). Paragraphs, headings and tables hold children but are not
 * ParentBlocks. Implemented by ParentNode subclasses, which supply these methods.
 */
public interface ParentBlock {
    void appendChild(Node child);

    /**
     * Puts replacement in old's position; the ParentNode version changes nothing when old is not a
     * child or when both are the same node.
     */
    void replaceChild(Node old, Node replacement);

    /** Removes a child that turned out empty (or was replaced by other blocks). */
    void closeBlock(Node child);

    ArrayList getChildren();
}
