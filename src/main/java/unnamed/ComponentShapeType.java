/*
 * A singleton shape named "componentShape", obtained only through INSTANCE.
 */
package unnamed;

/** Node shape "componentShape". */
public final class ComponentShapeType extends NamedShape {
    public static final ComponentShapeType INSTANCE = new ComponentShapeType();

    private ComponentShapeType() {
        super("componentShape");
    }
}
