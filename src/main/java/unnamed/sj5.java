/*
 * Base of enter transitions: holds the ci5 data each transition is built from, fixed at
 * construction.
 */
package unnamed;

/** An enter transition (Compose's EnterTransition); {@link w81} is the one class made. */
public abstract class sj5 implements TransitionSpec {
    public final ci5 data;

    protected sj5(ci5 data) {
        this.data = data;
    }
}
