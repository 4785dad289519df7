/*
 * Singleton NamedShape "bar"; INSTANCE is the only instance.
 */
package unnamed;

/** Node shape "bar": a fork/join bar. */
public final class BarShape extends NamedShape {
    public static final BarShape INSTANCE = new BarShape();

    private BarShape() {
        super("bar");
    }
}
