/*
 * Immutable declaration of a diagram node: an identifier, an optional display label and an
 * ElementKind shape. equals and hashCode compare all three fields. The id and shape are
 * dereferenced directly, so a null there throws. The label may be null: it is compared null-safely
 * and hashes as 0. toString shows the id through NodeId.format rather than the raw string.
 */
package unnamed;

public final class NodeDecl {
    public final String nodeId;
    public final String label;
    public final ElementKind shape;

    public NodeDecl(String str, String str2, ElementKind elementKind) {
        this.nodeId = str;
        this.label = str2;
        this.shape = elementKind;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NodeDecl)) return false;
        NodeDecl o = (NodeDecl) other;
        String otherId = o.nodeId;
        if (!this.nodeId.equals(otherId)) return false;

        String otherLabel = o.label;
        if (!CoroutineUtils.areEqual(this.label, otherLabel)) return false;

        return this.shape.equals(o.shape);
    }

    /**
     * Standard 31-multiplier chain over id, label and shape, so objects that are equal under
     * equals hash alike.
     */
    public final int hashCode() {
        int h1 = this.nodeId.hashCode() * 31;
        String str = this.label;
        int h2 = str == null ? 0 : str.hashCode();
        int h3 = (h1 + h2) * 31;
        int h4 = this.shape.hashCode();
        return h3 + h4;
    }

    public final String toString() {
        String idStr = "NodeDecl(id=";
        String id = NodeId.format(this.nodeId);
        String label = ", label=";
        String lbl = this.label;
        String shapeStr = ", shape=";
        return MapUtils.concatParts(idStr, id, label, lbl, shapeStr).append(this.shape).append(")").toString();
    }
}
