/*
 * Block container that declares only an empty constructor and adds nothing to its superclass.
 */
package unnamed;

/** A block container whose last child is re-resolved while a document streams (quotes, admonitions). */
public class RowBlock extends wj0 {

    public RowBlock() {
    }
}
