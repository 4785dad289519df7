/*
 * Holds one WBS diagram's parse output: a single root whose children form the tree, plus
 * insertion-ordered maps from node id to setting strings, so entries come back in the order nodes
 * were added. WbsParser fills these while it reads lines. buildTree then turns the node tree into
 * DiagramNode IR recursively, wrapping each text in a TextLabel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * A PlantUML WBS being collected, under the names its snapshot reads (ActionDispatcher tags 5
 * and 6): the root, per-node settings by node id (side, inline colour, stereotype, leading
 * visual, style colours, font, line thickness, round corner, shadowing, maximum width), the ids
 * of box-less nodes, and diagnostics. The WBS counterpart of {@link MindmapBuilder}.
 */
public class WbsBuilder {
    /**
     * Null until the first node arrives; WbsParser refuses a second root.
     */
    public WbsNode root;
    public final LinkedHashMap sides = new LinkedHashMap();
    /**
     * Holds node ids only: being in the set is what marks a node box-less.
     */
    public final LinkedHashSet boxless = new LinkedHashSet();
    public final LinkedHashMap inlineColors = new LinkedHashMap();
    public final LinkedHashMap stereotypes = new LinkedHashMap();
    public final LinkedHashMap leadingVisuals = new LinkedHashMap();
    public final LinkedHashMap styleColors = new LinkedHashMap();
    public final LinkedHashMap styleLineColors = new LinkedHashMap();
    public final LinkedHashMap styleFontColors = new LinkedHashMap();
    public final LinkedHashMap styleFontNames = new LinkedHashMap();
    public final LinkedHashMap styleFontSizes = new LinkedHashMap();
    public final LinkedHashMap styleFontStyles = new LinkedHashMap();
    public final LinkedHashMap styleLineThicknesses = new LinkedHashMap();
    public final LinkedHashMap styleRoundCorners = new LinkedHashMap();
    public final LinkedHashMap styleShadowings = new LinkedHashMap();
    public final LinkedHashMap styleMaximumWidths = new LinkedHashMap();
    public final MultiHolder diagnostics = new MultiHolder(0);

    public WbsBuilder() {
    }

    /** The IR tree of a collected node: DiagramNode(id, label, children), depth first. */
    public static DiagramNode buildTree(WbsNode node) {
        // Recursion goes as deep as the tree, and each child list keeps its source order.
        ArrayList children = new ArrayList(node.children.size());
        for (Object child : node.children) {
            children.add(buildTree((WbsNode) child));
        }
        return new DiagramNode(node.id, new TextLabel(node.text), children);
    }
}
