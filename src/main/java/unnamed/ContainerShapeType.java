/*
 * Provides one shared shape whose name, passed to NamedShape, is "container".
 */
package unnamed;

/** Node shape "container". */
public final class ContainerShapeType extends NamedShape {
    public static final ContainerShapeType INSTANCE = new ContainerShapeType();

    private ContainerShapeType() {
        super("container");
    }
}
