/*
 * One shared shape instance registered under the name "choice".
 */
package unnamed;

/** Node shape "choice": a choice pseudo-state (small diamond). */
public final class ChoiceShape extends NamedShape {
    public static final ChoiceShape INSTANCE = new ChoiceShape();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private ChoiceShape() {
        super("choice");
    }
}
