/*
 * Serves the deployment parser's node sizer as one function object per kind: kind 0 returns a
 * FontSpec, and every other kind returns a Size3. Both paths read the node's kind from its payload
 * and use the parser's styles, fonts and text measurer, so those must be set before apply is
 * called.
 */
package unnamed;

/**
 * PlantUML deployment node hooks of the node sizer, by kind: 0 the node's font (its kind's
 * skinparam font over the title font), any other kind its box size from the measured label
 * (actors leave room for the stick figure, notes and other elements are padded boxes).
 */
public final class ParserCallback implements UnaryFunction {
    public final PlantUmlDeploymentParser parser;
    public final int kind;

    public ParserCallback(PlantUmlDeploymentParser parser, int kind) {
        this.parser = parser;
        this.kind = kind;
    }

    private FontSpec fontOf(DeploymentNode node) {
        String nodeKind = (String) node.payload.get("plantuml.deployment.kind");
        StyleSheet styles = this.parser.styles;
        // With no style sheet or no kind, the style is null and fontFor gets only the default
        // font. Notes default to noteFont and everything else to titleFont.
        ElementStyle style = styles != null && nodeKind != null ? (ElementStyle) styles.elements.get(nodeKind) : null;
        return PlantUmlDeploymentParser.fontFor(style, "note".equals(nodeKind) ? this.parser.noteFont : this.parser.titleFont);
    }

    @Override
    public Object apply(Object object) {
        DeploymentNode node = (DeploymentNode) object;
        FontSpec font = fontOf(node);
        if (this.kind == 0) {
            return font;
        }
        String nodeKind = (String) node.payload.get("plantuml.deployment.kind");
        String text = PlantUmlDeploymentParser.labelTextOf(node);
        if ("actor".equals(nodeKind)) {
            // Stick figure above the label: 28 across and 96 down, at least 72 by 116.
            TextSize measured = this.parser.host.create(text, font, Float.valueOf(140.0F));
            return new Size3(Math.max(72.0F, measured.width + 28.0F), Math.max(116.0F, measured.height + 96.0F));
        }
        // Labels that are not actors are measured with 180 as the third argument instead of 140.
        TextSize measured = this.parser.host.create(text, font, Float.valueOf(180.0F));
        if ("note".equals(nodeKind)) {
            // Notes get 30 by 24 of padding with a floor of 120 by 54. Example: a 100 by 20 label
            // gives 130 by 54.
            return new Size3(Math.max(120.0F, measured.width + 30.0F), Math.max(54.0F, measured.height + 24.0F));
        }
        // Other elements: 48 by 36 of padding, at least 124 by 56 (the sizer's minimum).
        return new Size3(Math.max(124.0F, measured.width + 48.0F), Math.max(56.0F, measured.height + 36.0F));
    }
}
