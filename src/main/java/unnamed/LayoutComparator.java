/*
 * Orders port nodes by the index of the first diagram relation that names them at either end, then
 * by id. Each comparison scans the relation list once per port, so every compare costs work in
 * proportion to the number of relations.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * The order of the ports on one side of a component host (kind 3): by the first relation each
 * port takes part in, in the diagram's relation order (ports in no relation last), then by id, so
 * ports follow the order their connections were written.
 */
public final class LayoutComparator implements Comparator {
    public final ComponentDiagram owner;
    public final DeploymentDiagram diagram;
    public final PortSide side;
    public final int kind;

    public LayoutComparator(ComponentDiagram owner, DeploymentDiagram diagram, PortSide side, int kind) {
        this.owner = owner;
        this.diagram = diagram;
        this.side = side;
        this.kind = kind;
    }

    private int firstRelation(String portId) {
        List relations = this.diagram.relations;
        for (int i = 0; i < relations.size(); i++) {
            DeploymentRelation relation = (DeploymentRelation) relations.get(i);
            if (portId.equals(relation.fromId) || portId.equals(relation.toId)) {
                return i;
            }
        }
        // A port in no relation gets the largest index, so it sorts after all connected ports.
        return Integer.MAX_VALUE;
    }

    @Override
    public int compare(Object a, Object b) {
        DeploymentNode first = (DeploymentNode) a;
        DeploymentNode second = (DeploymentNode) b;
        // Integer.compare avoids the overflow a subtraction would hit with MAX_VALUE. For example,
        // relations [p1->x, p2->p1] give p1 index 0 and p2 index 1, and an unconnected p0 gets
        // MAX_VALUE, so the order is p1, p2, p0. The id tie-break fixes the order of ports whose
        // first relation is the same.
        int order = Integer.compare(firstRelation(first.id), firstRelation(second.id));
        return order != 0 ? order : first.id.compareTo(second.id);
    }
}
