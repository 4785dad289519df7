/*
 * A block subtype of on2 that adds no state or behaviour.
 */
package unnamed;

/** A block that takes no content (a line that only opens and closes something). */
public class EmptyBlock extends on2 {

    public EmptyBlock() {
    }
}
