/*
 * Wraps one DeploymentRelation as an immutable patch item; toString prints it as AddEdge(...) with
 * the relation's own toString inside.
 */
package unnamed;

/** A per-line patch item: an edge was added to the IR. */
public final class RelationElement {
    public final DeploymentRelation relation;

    public RelationElement(DeploymentRelation relation) {
        this.relation = relation;
    }

    @Override
    public String toString() {
        return "AddEdge(" + relation + ")";
    }
}
