/*
 * Measures an ER diagram before layout and fills the controller's four caches, clearing them first
 * so a repeated call starts clean. A first pass groups attribute nodes by their entity property
 * into the controller's attributes map and measures each key badge. A second pass builds every
 * entity's table from those groups, and a last pass measures relationship labels by edge index.
 * Setting prepared at the end switches ErControllerCallback to reading these caches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Mermaid ER surface's measuring step before layout ({@link ErDiagramController#prepareErLayout}):
 * each entity becomes a table (its title, then one row per attribute: "type name" with a key
 * badge "PK, FK" and the comment) measured into the controller's labelCache
 * ({@link EntityEmbeddedLayout}, spacing as that class names it) and nodeCache (the box size);
 * each attribute's badge goes to edgeCache by attribute id, each labeled relationship's label
 * (its text, and the two cardinalities as a second line) to pathCache by relation index.
 * The controller is then prepared: attributes are drawn in their entity's table.
 */
public final class ErEntityLayouts {
    private ErEntityLayouts() {
    }

    public static void prepare(ErDiagramController c, DeploymentDiagram ir) {
        DiagramHost host = c.owner != null ? c.owner : DiagramTextMeasurer.INSTANCE;
        c.nodeCache.clear();
        c.edgeCache.clear();
        c.pathCache.clear();
        c.labelCache.clear();
        // LinkedHashMap keeps attributes in declaration order, which becomes the row order of each
        // table.
        Map byEntity = new LinkedHashMap();
        for (Object o : ir.nodes) {
            DeploymentNode node = (DeploymentNode) o;
            if (ErDiagramController.isAttribute(node)) {
                Object entity = node.properties.get("mermaid.er.attribute.entity");
                ((List) byEntity.computeIfAbsent(entity, k -> new ArrayList())).add(node);
                List flags = ErDiagramController.attributeFlags(node);
                if (!flags.isEmpty()) {
                    String badge = String.join(", ", flags);
                    // edgeCache is keyed by attribute id here, and the second pass reads the
                    // badges back, so the passes must run in this order.
                    c.edgeCache.put(node.id, new AttributeLabel(badge, host.create(badge, c.labelFont, null)));
                }
            }
        }
        c.attributes = byEntity;
        for (Object o : ir.nodes) {
            DeploymentNode node = (DeploymentNode) o;
            if (ErDiagramController.isAttribute(node)) {
                continue;
            }
            String title = ErDiagramController.labelText(node);
            TextSize titleSize = host.create(title, c.titleFont, null);
            // An entity with no attributes gets its title plus 18 on each side, 12 above and 10
            // below.
            float width = titleSize.width + 2 * 18f;
            float height = 12f + titleSize.height + 10f;
            ArrayList rows = new ArrayList();
            List attrs = (List) byEntity.get(node.id);
            if (attrs != null && !attrs.isEmpty()) {
                // With attributes, the title band ends 5 sooner and a gap of 6 follows it. Each
                // row then adds its height plus 6, and a final 6 closes the table.
                height = 12f + titleSize.height + 5f + 6f;
                for (Object a : attrs) {
                    DeploymentNode attr = (DeploymentNode) a;
                    Object type = attr.properties.get("mermaid.er.attribute.type");
                    Object comment = attr.properties.get("mermaid.er.attribute.comment");
                    String text = (type != null ? type + " " : "") + ErDiagramController.labelText(attr)
                            + (comment != null ? "  \u2014 " + comment : "");
                    TextSize size = host.create(text, c.smallFont, null);
                    AttributeLabel badge = (AttributeLabel) c.edgeCache.get(attr.id);
                    // Row width is 12 on the left, then the badge plus 12 and 8 if there is one,
                    // then the text, then 12 on the right. E.g. a 30-wide badge and 100-wide text
                    // give 12+50+100+12=174.
                    float rowWidth = 12f + (badge != null ? badge.size.width + 12f + 8f : 0f) + size.width + 12f;
                    width = Math.max(width, rowWidth);
                    height += size.height + 6f;
                    rows.add(new RowEntry(text, size, badge));
                }
                height += 6f;
            }
            // Floors of 140 by 56 apply: a title measuring 60 by 16 gives 96 by 38 before them and
            // 140 by 56 after. The same box goes into both caches.
            Size3 box = new Size3(Math.max(140f, width), Math.max(56f, height));
            c.labelCache.put(node.id, new EntityEmbeddedLayout(box, title, titleSize, rows));
            c.nodeCache.put(node.id, box);
        }
        for (int i = 0; i < ir.edges.size(); i++) {
            DeploymentRelation edge = (DeploymentRelation) ir.edges.get(i);
            // Unlabeled edges, which include the attribute links, get no pathCache entry.
            if (edge.label == null) {
                continue;
            }
            String text = DiagramLabel.textOf(edge.label);
            Object from = edge.payload.get("mermaid.er.cardinality.from");
            Object to = edge.payload.get("mermaid.er.cardinality.to");
            // Cardinalities are shown only when both ends have one, as 'from : to', e.g. '1 :
            // 0..*'.
            String sub = from != null && to != null ? from + " : " + to : null;
            if ((text == null || text.isEmpty()) && sub == null) {
                continue;
            }
            String main = text == null || text.isEmpty() ? sub : text;
            // main == sub holds only when main was taken from sub, so an empty label yields one
            // line and no caption line.
            String second = main == sub ? null : sub;
            c.pathCache.put(Integer.valueOf(i), new MarkerLabel(main, host.create(main, c.labelFont, null), second,
                    second != null ? host.create(second, c.captionFont, null) : null));
        }
        c.prepared = true;
    }
}
