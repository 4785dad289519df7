/*
 * Adds nothing to w81; it only passes its ci5 data up to the parent constructor.
 */
package unnamed;

/** An enter transition made from transition data (Compose's EnterTransitionImpl) under this name; see {@link w81}. */
public class EnterAnimation extends w81 {
    public EnterAnimation(ci5 data) {
        super(data);
    }
}
