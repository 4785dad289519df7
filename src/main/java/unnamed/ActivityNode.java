/*
 * Activity-diagram node type that adds no state of its own: it passes all six constructor
 * arguments unchanged to DeploymentNode's constructor.
 */
package unnamed;

/**
 * A node of the PlantUML activity IR: id, label, kind (a {@link NodeKind} singleton: action, note,
 * bar, decision, start, stop ...; it sits in the shape slot), decoration and metadata (swimlane
 * ...). The files' form takes a default mask like {@link DeploymentNode}'s.
 */
public class ActivityNode extends DeploymentNode {
    public ActivityNode(String id, Object label, Object kind, Object decoration, Object metadata, int mask) {
        super(id, label, kind, decoration, metadata, mask);
    }
}
