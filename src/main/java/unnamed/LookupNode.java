/*
 * A stateless class with only a no-argument constructor.
 */
package unnamed;

/** The root entry of a {@link LookupTables} set (the tables hold the entries by id, name and key). */
public class LookupNode {
    public LookupNode() {
    }
}
