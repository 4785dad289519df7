/*
 * Supplies node sizes to the ER controller's layout for callback kind 0, reading the controller's
 * prepared flag and caches. Every other kind, and any argument that is not a DeploymentNode,
 * answers null. Before preparation only attribute nodes get a size, measured as one row of text;
 * after it, sizes come from nodeCache.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the Mermaid ER surface ({@link ErDiagramController}), by kind.
 * 0: the node measure hook of its NodeSizing: an attribute node is one table row (its name and
 * key flags in the label font, at least 96 x 24); other nodes answer null (measured as usual). Once the
 * controller is prepared, an entity answers its table size (nodeCache) and an attribute a point.
 */
public final class ErControllerCallback implements Function1 {
    public final ErDiagramController controller;
    public final int kind;

    public ErControllerCallback(ErDiagramController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind == 0 && arg instanceof DeploymentNode) {
            DeploymentNode node = (DeploymentNode) arg;
            if (this.controller.prepared) {
                // Prepared: an entity is its measured table, an attribute is drawn inside it (a point).
                Object table = this.controller.nodeCache.get(node.id);
                // A non-attribute node missing from nodeCache still answers null.
                return table != null ? table : ErDiagramController.isAttribute(node) ? new Size3(1f, 1f) : null;
            }
            if (!ErDiagramController.isAttribute(node)) {
                return null;
            }
            // Row text is the label, then two spaces and the flags joined by commas, e.g. 'id
            // PK,FK'.
            StringBuilder text = new StringBuilder(ErDiagramController.labelText(node));
            List flags = ErDiagramController.attributeFlags(node);
            if (!flags.isEmpty()) {
                text.append("  ").append(String.join(",", flags));
            }
            // Without an owner host, the shared DiagramTextMeasurer measures instead.
            DiagramHost host = this.controller.owner != null ? this.controller.owner : DiagramTextMeasurer.INSTANCE;
            TextSize size = host.create(text.toString(), this.controller.labelFont, null);
            // Adds 16 and 8 of padding, then applies the floors: text measuring 50 by 14 gives 96
            // by 24, and text 120 by 20 gives 136 by 28.
            return new Size3(Math.max(96f, size.width + 16f), Math.max(24f, size.height + 8f));
        }
        return null;
    }
}
