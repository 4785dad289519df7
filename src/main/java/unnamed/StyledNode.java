/*
 * Adds a mutable raw list of classes and an id, both starting empty, to its superclass.
 */
package unnamed;

/** A node carrying CSS-like classes and an id. */
public class StyledNode extends h15 {
    public java.util.List classes = new java.util.ArrayList();
    public String id;

    public StyledNode() {
    }
}
