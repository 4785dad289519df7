/*
 * A single shared instance; the private constructor passes the kind name "Object" to NodeKind.
 */
package unnamed;

/** A node kind of the PlantUML activity IR: an object node (a box measured with its own wrap width). */
public final class ObjectNodeKind extends NodeKind {
    public static final ObjectNodeKind INSTANCE = new ObjectNodeKind();

    private ObjectNodeKind() {
        super("Object");
    }
}
