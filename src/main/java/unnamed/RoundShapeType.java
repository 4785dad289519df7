/*
 * Singleton shape named "round", reachable only through INSTANCE because the constructor is
 * private.
 */
package unnamed;

/** Node shape "round". */
public final class RoundShapeType extends NamedShape {
    public static final RoundShapeType INSTANCE = new RoundShapeType();

    private RoundShapeType() {
        super("round");
    }
}
