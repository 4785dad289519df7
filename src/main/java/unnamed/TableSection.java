/*
 * Body group of a table. TableParser appends one, empty at first, after the head.
 */
package unnamed;

/** The body of a table: its children are TableRows. */
public class TableSection extends v45 implements ParentBlock {

    public TableSection() {
    }
}
