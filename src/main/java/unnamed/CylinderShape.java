/*
 * Defines the single shape instance named "cylinder".
 */
package unnamed;

/** Node shape "cylinder". */
public final class CylinderShape extends NamedShape {
    public static final CylinderShape INSTANCE = new CylinderShape();

    private CylinderShape() {
        super("cylinder");
    }
}
