/*
 * Single shared instance; the private constructor keeps it the only one with this name.
 */
package unnamed;

/** Node shape "initial": the start pseudo-state [*] (filled circle). */
public final class InitialShape extends NamedShape {
    public static final InitialShape INSTANCE = new InitialShape();

    private InitialShape() {
        super("initial");
    }
}
