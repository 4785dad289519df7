/*
 * Gathers the text context menu for an input node and holds it as an ordered component list.
 * collect walks the node's parent chain, then each ancestor layout node's node chain from last to
 * first, collecting every MenuComponentsNode. Each collected node adds its components to one h75
 * builder in that order. Each non-separator component then survives only if every collected node's
 * keepComponent accepts it. A node that is not attached, or has no such nodes above it, gets the
 * shared EMPTY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The components of a text context menu (Compose's TextContextMenuData): items ({@link q75}) and
 * separators ({@link h75#SEPARATOR}), in order. {@link #collect} gathers them for a node.
 */
public final class NodeValue implements j75 {
    /**
     * A shared empty instance backed by an immutable list.
     */
    public static final NodeValue EMPTY = new NodeValue(Collections.emptyList());

    public final List<Object> components;

    public NodeValue(List<Object> components) {
        this.components = components;
    }

    /**
     * The menu of the text at node: the components every {@link MenuComponentsNode} above it adds
     * (nearest first: the node's own layout node outwards, then each ancestor layout node), less
     * those a filter there drops. Empty when node is not attached.
     */
    public static NodeValue collect(InputNodeBase node) {
        if (!node.isAttached() || node.layoutNode == null) {
            return EMPTY;
        }
        List<MenuComponentsNode> found = new ArrayList<>();
        for (InputNodeBase n = node.parent; n != null; n = n.parent) {
            if (n instanceof MenuComponentsNode) {
                found.add((MenuComponentsNode) n);
            }
        }
        for (LayoutTreeNode layout = node.layoutNode.parent; layout != null; layout = layout.parent) {
            List<InputNodeBase> chain = layout.getNodes();
            // Each layout node's chain is read backwards, so later entries are added before
            // earlier ones.
            for (int i = chain.size() - 1; i >= 0; i--) {
                if (chain.get(i) instanceof MenuComponentsNode) {
                    found.add((MenuComponentsNode) chain.get(i));
                }
            }
        }
        if (found.isEmpty()) {
            return EMPTY;
        }
        h75 builder = new h75();
        for (MenuComponentsNode menuNode : found) {
            menuNode.addComponents(builder);
        }
        List<Object> kept = new ArrayList<>();
        for (Object component : builder.a.items) {
            boolean keep = true;
            // Separators skip the filter and are always kept.
            if (component != h75.SEPARATOR) {
                for (MenuComponentsNode menuNode : found) {
                    // A single refusal from any collected node removes the component.
                    if (!menuNode.keepComponent(component)) {
                        keep = false;
                        break;
                    }
                }
            }
            if (keep) {
                kept.add(component);
            }
        }
        // The returned list cannot be modified by callers.
        return new NodeValue(Collections.unmodifiableList(kept));
    }

    @Override
    public String toString() {
        return "TextContextMenuData(components=" + components + ")";
    }
}
