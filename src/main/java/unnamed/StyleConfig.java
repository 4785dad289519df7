/*
 * Only stores the values and has no defaults of its own, so every colour must be supplied by the
 * caller.
 */
package unnamed;

/**
 * The theme colours (ARGB) of a PlantUML use case diagram, the fallback for every colour the
 * diagram's skin settings and elements leave unset: actor stroke/text, use case fill/stroke/text,
 * note fill/stroke/text, cluster ("default") fill/stroke/text, the edge colour, the edge label
 * colour and the canvas background. The constructor takes them in the order UseCaseDiagram passes
 * its theme colours. (The activity diagram's palette is {@link ActivityPalette}.)
 */
public final class StyleConfig {
    public final int actorStroke;
    public final int useCaseFill;
    public final int useCaseStroke;
    /**
     * The canvas background comes fourth in the constructor, although it is not a per-element
     * colour.
     */
    public final int backgroundColor;
    public final int actorText;
    public final int noteText;
    public final int defaultFill;
    public final int defaultStroke;
    public final int noteStroke;
    public final int useCaseText;
    /**
     * The stroke colour for edges. Edge labels take edgeLabel instead.
     */
    public final int defaultEdgeColor;
    public final int noteFill;
    public final int edgeLabel;
    public final int defaultText;

    /**
     * The parameters are not grouped by element. Callers must pass all fourteen ints positionally
     * in exactly this order, because swapping two of them still compiles and only shows up as
     * wrong colours in the drawing.
     */
    public StyleConfig(int actorStroke, int useCaseFill, int useCaseStroke, int backgroundColor, int actorText, int noteText,
            int defaultFill, int defaultStroke, int noteStroke, int useCaseText, int defaultEdgeColor, int noteFill, int edgeLabel,
            int defaultText) {
        this.actorStroke = actorStroke;
        this.useCaseFill = useCaseFill;
        this.useCaseStroke = useCaseStroke;
        this.backgroundColor = backgroundColor;
        this.actorText = actorText;
        this.noteText = noteText;
        this.defaultFill = defaultFill;
        this.defaultStroke = defaultStroke;
        this.noteStroke = noteStroke;
        this.useCaseText = useCaseText;
        this.defaultEdgeColor = defaultEdgeColor;
        this.noteFill = noteFill;
        this.edgeLabel = edgeLabel;
        this.defaultText = defaultText;
    }
}
