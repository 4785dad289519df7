/*
 * Holds thirteen packed int colours, all fixed at construction; every field always has a value, so
 * there is no unset marker to test. All parameters share the type int, so arguments in a shifted
 * order compile yet swap colours silently.
 */
package unnamed;

/**
 * The theme colours (ARGB) of a PlantUML deployment diagram, the fallback for every colour its
 * skin settings and elements leave unset: canvas background; node fill, border and text; cluster
 * fill, header lane (accent) fill, stroke and text; note fill, border and text; edge colour and
 * edge label colour. The constructor takes them in the order PlantUmlDeploymentParser passes them.
 */
public final class RenderSettings {
    public final int background;
    public final int fill;
    public final int borderColor;
    public final int textColor;
    /**
     * This field is distinct from fill: fill comes from the second argument and fillColor from the
     * fifth.
     */
    public final int fillColor;
    public final int accentColor;
    public final int strokeColor;
    public final int clusterText;
    public final int noteFill;
    public final int noteBorder;
    public final int noteText;
    public final int edgeColor;
    public final int labelColor;

    public RenderSettings(int background, int fill, int borderColor, int textColor, int fillColor, int accentColor, int strokeColor,
            int clusterText, int noteFill, int noteBorder, int noteText, int edgeColor, int labelColor) {
        this.background = background;
        this.fill = fill;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.accentColor = accentColor;
        this.strokeColor = strokeColor;
        this.clusterText = clusterText;
        this.noteFill = noteFill;
        this.noteBorder = noteBorder;
        this.noteText = noteText;
        this.edgeColor = edgeColor;
        this.labelColor = labelColor;
    }
}
