/*
 * A singleton shape named "component"; DEFAULT is the same object as INSTANCE.
 */
package unnamed;

/** Node shape "component". */
public final class ComponentKind extends NamedShape {
    public static final ComponentKind INSTANCE = new ComponentKind();
    public static final ComponentKind DEFAULT = INSTANCE;

    private ComponentKind() {
        super("component");
    }
}
