/*
 * Passes kind and constructor straight to NodeFactoryLambda and adds nothing.
 */
package unnamed;

/** A node factory under its short name; see {@link NodeFactoryLambda}. */
public class mp extends NodeFactoryLambda {
    public mp(int kind, Object constructor) {
        super(kind, constructor);
    }
}
