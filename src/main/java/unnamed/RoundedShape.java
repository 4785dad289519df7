/*
 * Singleton shape named "rounded", reachable only through INSTANCE because the constructor is
 * private.
 */
package unnamed;

/** Node shape "rounded". */
public final class RoundedShape extends NamedShape {
    public static final RoundedShape INSTANCE = new RoundedShape();

    private RoundedShape() {
        super("rounded");
    }
}
