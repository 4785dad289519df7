/*
 * Immutable set of seventeen packed ARGB colour ints for one activity-diagram theme. Readers take
 * a colour from here for any part the diagram's settings leave unset.
 */
package unnamed;

/**
 * The theme colours (ARGB) of a PlantUML activity diagram, the fallback for every colour the
 * diagram's skin settings leave unset: action, decision and note fill/stroke/text, the start fill,
 * the stop stroke, the bar fill and text, partition fill/stroke/text and the edge colour.
 * (ActivityDiagramBuilder's "StyleConfig"; UseCaseDiagram's StyleConfig is another palette.)
 */
public final class ActivityPalette {
    public final int actionFill;
    public final int actionStroke;
    public final int actionText;
    public final int decisionFill;
    public final int decisionStroke;
    public final int decisionText;
    public final int noteFill;
    public final int noteStroke;
    public final int noteText;
    /**
     * Start has only a fill and stop only a stroke, so a theme cannot give the start node an
     * outline or the stop node a fill colour.
     */
    public final int startFill;
    public final int stopStroke;
    public final int barFill;
    public final int barText;
    public final int partitionFill;
    public final int partitionStroke;
    public final int partitionText;
    public final int edgeColor;

    /**
     * The colours are positional, in field order: action, decision, note, start, stop, bar,
     * partition, edge. Every parameter is an int, so swapping two arguments still compiles and
     * only shows up as wrong colours on screen.
     */
    public ActivityPalette(int actionFill, int actionStroke, int actionText, int decisionFill, int decisionStroke,
            int decisionText, int noteFill, int noteStroke, int noteText, int startFill, int stopStroke, int barFill,
            int barText, int partitionFill, int partitionStroke, int partitionText, int edgeColor) {
        this.actionFill = actionFill;
        this.actionStroke = actionStroke;
        this.actionText = actionText;
        this.decisionFill = decisionFill;
        this.decisionStroke = decisionStroke;
        this.decisionText = decisionText;
        this.noteFill = noteFill;
        this.noteStroke = noteStroke;
        this.noteText = noteText;
        this.startFill = startFill;
        this.stopStroke = stopStroke;
        this.barFill = barFill;
        this.barText = barText;
        this.partitionFill = partitionFill;
        this.partitionStroke = partitionStroke;
        this.partitionText = partitionText;
        this.edgeColor = edgeColor;
    }
}
