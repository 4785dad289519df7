/*
 * One shared NamedShape instance named "trapezoid"; the private constructor keeps it the only one.
 */
package unnamed;

/** Node shape "trapezoid". */
public final class TrapezoidShape extends NamedShape {
    public static final TrapezoidShape INSTANCE = new TrapezoidShape();

    private TrapezoidShape() {
        super("trapezoid");
    }
}
