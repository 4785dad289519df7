/*
 * Adapts NodeSizing.fitShape to a two-argument function. invoke casts its arguments to
 * DeploymentNode and Size3, passes the node's shape name and the label size, and returns the
 * fitted size.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Node sizing's shape step (kind 6): (node, label box size) -> the size that fits the label into the node's shape. */
public final class ValidatorStep implements Function2 {
    public final int kind;

    public ValidatorStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object size) {
        return NodeSizing.fitShape(((DeploymentNode) node).shape.shapeName(), (Size3) size);
    }
}
