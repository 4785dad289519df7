/*
 * Passes the name to NamedShape and also keeps it in shape, so both always hold the same string.
 */
package unnamed;

/** Node shape given by name (C4 "EightSidedShape" gives "octagon"). */
public final class OctagonShapeType extends NamedShape {
    /** The shape name (= name; the C4 element drawing reads it as shape). (diag2) */
    public final String shape;

    public OctagonShapeType(String name) {
        super(name);
        this.shape = name;
    }
}
