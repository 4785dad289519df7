package unnamed;

/**
 * The layout of the time-axis IR ({@link ImageAction}: tasks or tracks over a time span, what the
 * layout pool knows as {@link ImageDiagram}) for a family that only lays out here (TimeSeriesDiagram
 * builds one from its measurer). The layout itself is the one the PlantUML gantt/timing front end
 * uses: title, axis, one row per task or track, bars scaled to the span.
 */
public final class ImageRenderer implements LayoutAlgorithm {
    public final ComponentFactory host;
    private final PlantUmlTimeline timeline;

    public ImageRenderer(ComponentFactory host) {
        this.host = host;
        // The theme only colours drawing, which this layout does not do.
        this.timeline = new PlantUmlTimeline(false, host, DiagramTheme.LIGHT);
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        return this.timeline.layout(previous, ir, options);
    }
}
