/*
 * Adds only the ParentBlock marker to wj0 and has no state of its own.
 */
package unnamed;

/** The head section of a table (its children: header rows, h55) as the render-model builder names it. */
public class y45 extends wj0 implements ParentBlock {
    public y45() {
    }
}
