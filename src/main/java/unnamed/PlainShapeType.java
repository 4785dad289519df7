/*
 * Only the shared instance exists, since nothing outside can call the constructor.
 */
package unnamed;

/** Node shape "plain". */
public final class PlainShapeType extends NamedShape {
    public static final PlainShapeType INSTANCE = new PlainShapeType();

    private PlainShapeType() {
        super("plain");
    }
}
