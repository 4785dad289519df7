/*
 * Keeps its entries in a LinkedHashMap, so iteration follows insertion order.
 */
package unnamed;

/** A bibliography: the entries by key. */
public class BibliographyNode extends av {
    public final java.util.LinkedHashMap entries = new java.util.LinkedHashMap();

    public BibliographyNode() {
    }
}
