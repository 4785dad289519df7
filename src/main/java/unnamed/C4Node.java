/*
 * Holds four node fields set once at construction; the label and properties map are kept as the
 * given objects, so later changes to them show through.
 */
package unnamed;

import java.util.Map;

/**
 * A graph IR node as the files that call it C4Node read it: id, label, shape and properties.
 * {@link DeploymentNode} (the engine's Node) extends it, so every graph node is one.
 */
public class C4Node {
    public final String id;
    public final LabelSource label;
    public final NodeShapeType shape;
    public final Map properties;

    public C4Node(String id, LabelSource label, NodeShapeType shape, Map properties) {
        this.id = id;
        this.label = label;
        this.shape = shape;
        this.properties = properties;
    }
}
