/*
 * Adds no fields or behaviour; the type alone marks inserted text.
 */
package unnamed;

/** Inserted (underlined) inline text (++x++). */
public class InsertedNode extends f22 {

    public InsertedNode() {
    }
}
