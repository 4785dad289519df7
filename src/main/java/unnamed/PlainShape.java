/*
 * One shared instance; the private constructor hands its name to NamedShape.
 */
package unnamed;

/** Node shape "none". */
public final class PlainShape extends NamedShape {
    public static final PlainShape INSTANCE = new PlainShape();

    private PlainShape() {
        super("none");
    }
}
