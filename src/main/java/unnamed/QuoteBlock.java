/*
 * Node for a block quote that keeps its attributes in a LinkedHashMap, so they stay in the order
 * they were added.
 */
package unnamed;

/** A block quote as the tree plugins see it; attributes come from a {...} list. */
public class QuoteBlock extends bw {
    public java.util.Map attributes = new java.util.LinkedHashMap();

    public QuoteBlock() {
    }
}
