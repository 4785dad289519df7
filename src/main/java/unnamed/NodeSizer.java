/*
 * Per-node callbacks for the use-case layout, chosen by kind. Kind 0 returns the font a node is
 * drawn with; any other kind returns the node's box size. The size is computed from the measured
 * label and the node's plantuml.usecase.kind attribute. Both paths resolve the font the same way,
 * from the node's style and the renderer's main font.
 */
package unnamed;

public final class NodeSizer implements UnaryFunction {
  public final int kind;
  public final UseCaseDiagram renderer;

  public NodeSizer(UseCaseDiagram layoutRenderer, int kind) {
    this.kind = kind;
    this.renderer = layoutRenderer;
  }

  // Kind 0 resolves the node's font; any other kind measures the node's box.
  @Override
  public final Object apply(Object object) {
    int i = this.kind;
    UseCaseDiagram layoutRenderer = this.renderer;
    DeploymentNode deploymentNode = (DeploymentNode) object;
    switch (i) {
      case 0:
        return UseCaseDiagram.applyFontSize(UseCaseDiagram.styleForNode(deploymentNode, layoutRenderer.styles), layoutRenderer.mainFont);
      default:
        UseCaseStyle styles = layoutRenderer.styles;
        Float maxWidth = 180.0f;
        ComponentFactory measurer = layoutRenderer.textBlockFactory;
        String text = UseCaseDiagram.labelTextOf(deploymentNode);
        FontSpec fontSpec = UseCaseDiagram.applyFontSize(UseCaseDiagram.styleForNode(deploymentNode, styles), layoutRenderer.mainFont);
        String nodeKind = (String) deploymentNode.attributes.get("plantuml.usecase.kind");
        boolean isActor = CoroutineUtils.areEqual(nodeKind, "actor");
        float minSide = 72.0f;
        Size3 size;
        // Actors measure text at most 140 wide, add 28 horizontally and 96 vertically, and are at
        // least 72 by 116. Text 30 by 16 gives 72 by 116; text 100 by 30 gives 128 by 126.
        if (isActor) {
          Size2 measured = measurer.measureText(text, fontSpec, 140.0f);
          float width;
          float height;
          size = new Size3(minSide = !((width = measured.width + 28.0f) < 72.0f) ? width : minSide,
              (height = measured.height + 96.0f) < 116.0f ? 116.0f : height);
        } else if (CoroutineUtils.areEqual(nodeKind, "note")) {
          Size2 measured = measurer.measureText(text, fontSpec, maxWidth);
          float width;
          float height;
          size = new Size3((width = measured.width + 30.0f) < 120.0f ? 120.0f : width,
              (height = measured.height + 24.0f) < 54.0f ? 54.0f : height);
        } else {
          Size2 measured = measurer.measureText(text, fontSpec, maxWidth);
          float width;
          float height;
          size = new Size3((width = measured.width + 56.0f) < 132.0f ? 132.0f : width,
              !((height = measured.height + 36.0f) < 72.0f) ? height : minSide);
        }
        return size;
    }
  }
}
