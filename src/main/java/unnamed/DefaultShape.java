/*
 * A singleton: the private constructor keeps INSTANCE, which passes "box" to NamedShape, the only
 * instance.
 */
package unnamed;

/** Node shape "box". */
public final class DefaultShape extends NamedShape {
    public static final DefaultShape INSTANCE = new DefaultShape();

    private DefaultShape() {
        super("box");
    }
}
