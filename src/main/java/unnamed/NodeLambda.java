/*
 * Sizes a PlantUML object-diagram node for its owning diagram. apply reads the node's
 * plantuml.object.kind attribute and picks a style and font from it. It then either returns the
 * font (kind 0) or measures the title and member text through the owner's host and returns a
 * Size3.
 */
package unnamed;

import java.util.List;

/**
 * PlantUML object node hooks of the node sizer, by kind: 0 the node's font (its kind's skinparam
 * font over the title font, notes over the label font), any other kind its box size: notes the
 * label padded by 24 by 20 (at least 120 by 54); objects the title row plus one code-font row per
 * member, 24 wider than the widest row (at least 124 by 56).
 */
public final class NodeLambda implements UnaryFunction {
    public final ObjectDiagram owner;
    public final int kind;

    public NodeLambda(ObjectDiagram owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private ObjectStyle styleOf(String nodeKind) {
        StyleSheet sheet = this.owner.styleSheet;
        // Yields null when there is no style sheet or the node has no kind attribute, which leaves
        // resolveFont with only the fallback font.
        return sheet != null && nodeKind != null ? (ObjectStyle) sheet.styles.get(nodeKind) : null;
    }

    @Override
    public Object apply(Object object) {
        DeploymentNode node = (DeploymentNode) object;
        String nodeKind = (String) node.attributes.get("plantuml.object.kind");
        boolean note = "note".equals(nodeKind);
        TextStyle font = ObjectDiagram.resolveFont(styleOf(nodeKind), note ? this.owner.labelFont : this.owner.titleFont);
        if (this.kind == 0) {
            return font;
        }
        Float wrap = Float.valueOf(220.0F);
        TextSize title = this.owner.host.create(ObjectDiagram.getTitle(node), font, wrap);
        if (note) {
            // Example: a note whose label measures 80 by 20 gets max(120, 104) by max(54, 40),
            // which is 120 by 54.
            return new Size3(Math.max(120.0F, title.width + 24.0F), Math.max(54.0F, title.height + 20.0F));
        }
        float width = title.width;
        float height = title.height + 16.0F;
        List members = ObjectDiagram.getMembers(node);
        if (!members.isEmpty()) {
            // The extra 8 separating the members from the title is added only when there are
            // members.
            height += 8.0F;
            for (Object member : members) {
                TextSize row = this.owner.host.create((String) member, this.owner.codeFont, wrap);
                width = Math.max(width, row.width);
                height += row.height + 4.0F;
            }
        }
        // Example: a title of 100 by 18 and two members of 150 by 14 give width 150 and height 18
        // + 16 + 8 + 2 * 18 = 78, so the result is 174 by 78.
        return new Size3(Math.max(124.0F, width + 24.0F), Math.max(56.0F, height));
    }
}
