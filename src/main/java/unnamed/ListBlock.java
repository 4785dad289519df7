/*
 * Holds a list block's render-model data: id, ordered flag, entries, start value (1 unless set),
 * tightness and attributes.
 */
package unnamed;

/** A container of item groups (definition lists); attributes come from a {...} list. */
public class ListBlock extends tu0 {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    public NodeId id;
    public boolean ordered;
    /** ListEntry each (render model). */
    public java.util.ArrayList items = new java.util.ArrayList();
    public int start = 1;
    public boolean tight;
    /**
     * LinkedHashMap keeps the attributes in insertion order.
     */
    public java.util.Map attributes = new java.util.LinkedHashMap();

    public ListBlock() {
    }
}
