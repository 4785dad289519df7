/*
 * Gives sequence filters for the ER layout: one keeps attribute nodes, and the other keeps
 * entity-to-attribute edges. The constructor chosen sets which test invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The ER layout's sequence predicates. Built with its owner (the ER parser): a node is kept when it
 * is an attribute node ("plantuml.erd.kind" = "attribute"). Built with kind 14: an edge is kept
 * when it is an entity-to-attribute link (the same kind key on the edge).
 */
public final class NodeFilter implements Function1 {
    public final int kind;
    public final Object owner;

    public NodeFilter(Object owner) {
        // The owner constructor always sets kind 0, the node test.
        this.kind = 0;
        this.owner = owner;
    }

    public NodeFilter(int kind) {
        // Only 14 is accepted, so a filter built by kind can only be the edge test.
        if (kind != 14) {
            throw new IllegalArgumentException("NodeFilter kind " + kind);
        }
        this.kind = kind;
        this.owner = null;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind == 14) {
            DeploymentRelation edge = (DeploymentRelation) value;
            // Comparing from the literal side makes a missing kind key (null) give false rather
            // than throw.
            return "attribute".equals(edge.properties.get("plantuml.erd.kind"));
        }
        // Any kind other than 14, which here means 0, casts the value to DeploymentNode and asks
        // ErdParser.isAttribute.
        return ErdParser.isAttribute((DeploymentNode) value);
    }
}
