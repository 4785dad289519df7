/*
 * Serves two hooks of the component diagram's node sizer, chosen by kind: kind 0 returns the
 * node's font and any other kind returns its box size. Both look up the node's PlantUML component
 * kind and that kind's KindStyle in the owner's styles. Notes resolve their font from the owner's
 * noteFont, and other nodes through fontFor. Sizes are stored in owner.nodeCache under a NodeId of
 * the node's id before being returned.
 */
package unnamed;

/**
 * PlantUML component node hooks of the node sizer, by kind: 0 the node's font (its kind's
 * skinparam font, see ComponentDiagram.fontFor), any other kind its box size, also kept in the
 * diagram's nodeCache for the layout pass: ports 24 by 24 and interfaces 28 by 28 (their labels
 * sit outside), notes the label padded by 30 by 24 (at least 120 by 54), other elements the label
 * padded by 48 by 36 (at least 56 by 32).
 */
public final class NodeSizingHook implements UnaryFunction {
    public final ComponentDiagram owner;
    public final int kind;

    public NodeSizingHook(ComponentDiagram owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object object) {
        DeploymentNode node = (DeploymentNode) object;
        String nodeKind = (String) node.attributes.get("plantuml.component.kind");
        StyleMap styles = this.owner.styles;
        // With no styles or no kind attribute, style is null, and that null is passed on to the
        // font lookup.
        KindStyle style = styles != null && nodeKind != null ? (KindStyle) styles.kinds.get(nodeKind) : null;
        FontSpec font = "note".equals(nodeKind) ? ComponentDiagram.resolveFont(style, this.owner.noteFont) : this.owner.fontFor(style);
        if (this.kind == 0) {
            return font;
        }
        Size3 size;
        if ("port".equals(nodeKind)) {
            size = new Size3(24.0F, 24.0F);
        } else if ("interface".equals(nodeKind)) {
            size = new Size3(28.0F, 28.0F);
        } else {
            // Labels wrap at 180; e.g. a label measured 100 by 20 gives an element of 148 by 56
            // and a note of 130 by 54.
            TextSize measured = this.owner.textMeasurer.create(node.displayText(), font, Float.valueOf(180.0F));
            size = "note".equals(nodeKind)
                    ? new Size3(Math.max(120.0F, measured.width + 30.0F), Math.max(54.0F, measured.height + 24.0F))
                    : new Size3(Math.max(56.0F, measured.width + 48.0F), Math.max(32.0F, measured.height + 36.0F));
        }
        // Written on every size call, so the cache holds the latest size computed for each node
        // id.
        this.owner.nodeCache.put(new NodeId(node.id), size);
        return size;
    }
}
