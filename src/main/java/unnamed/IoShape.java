/*
 * A singleton: the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** Node shape "io". */
public final class IoShape extends NamedShape {
    public static final IoShape INSTANCE = new IoShape();

    private IoShape() {
        super("io");
    }
}
