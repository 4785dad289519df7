/*
 * One shared shape named "final"; the private constructor makes INSTANCE its only instance.
 */
package unnamed;

/** Node shape "final": the end pseudo-state [*] (ringed circle). */
public final class FinalShape extends NamedShape {
    public static final FinalShape INSTANCE = new FinalShape();

    private FinalShape() {
        super("final");
    }
}
