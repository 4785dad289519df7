/*
 * Adds no state or behaviour to EngineConfig: the constructor forwards all 27 values and mask in
 * their declared order. Most of them share the type Object, so a parameter inserted or moved in
 * EngineConfig without the same change here would still compile yet bind values to the wrong
 * slots.
 */
package unnamed;

/** A graph renderer config under the name the DOT front end uses; it is an {@link EngineConfig}. */
public class RendererConfig extends EngineConfig {
    public RendererConfig(String family, FontSpec nodeFont, FontSpec labelFont, FontSpec clusterFont, Object background,
            Object nodeFill, Object nodeStroke, Object nodeText, Object edge, Object edgeText, Object clusterFill,
            Object clusterStroke, Object arrow, Object nodeFillOf, Object labelTextOf, Object nodeFontOf, Object nodeStrokeOf,
            Object nodeTextColorOf, Object nodeShapeOf, Object edgeColorOf, Object adjustAnchors, Object backgroundOf,
            Object arrowHeadOf, Object nodeCommands, Object edgeCommands, Object clusterCommands, Object extraCommands, int mask) {
        super(family, nodeFont, labelFont, clusterFont, background, nodeFill, nodeStroke, nodeText, edge, edgeText, clusterFill,
                clusterStroke, arrow, nodeFillOf, labelTextOf, nodeFontOf, nodeStrokeOf, nodeTextColorOf, nodeShapeOf, edgeColorOf,
                adjustAnchors, backgroundOf, arrowHeadOf, nodeCommands, edgeCommands, clusterCommands, extraCommands, mask);
    }
}
