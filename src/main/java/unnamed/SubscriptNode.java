/*
 * Declares no members of its own; everything it does is inherited.
 */
package unnamed;

/** Subscript inline text (~x~). */
public class SubscriptNode extends k25 {

    public SubscriptNode() {
    }
}
