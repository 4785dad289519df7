/*
 * A singleton shape whose only state is the name "diamond", passed to NamedShape.
 */
package unnamed;

/** Node shape "diamond". */
public final class DiamondShape extends NamedShape {
    public static final DiamondShape INSTANCE = new DiamondShape();

    private DiamondShape() {
        super("diamond");
    }
}
