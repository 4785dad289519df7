/*
 * Holds the per-element-kind shape styles of a use case diagram and one edge colour, all set once
 * in the constructor and read directly through public final fields.
 */
package unnamed;

/** The skin settings of a PlantUML use case diagram by element kind, and the edge colour (null when unset). */
public final class UseCaseStyle {
    public final ShapeStyle actor;
    public final ShapeStyle usecase;
    public final ShapeStyle note;
    public final ShapeStyle rectangle;
    public final ShapeStyle packageStyle;
    /**
     * Readers must check for null before using the edge colour, since null means the diagram sets
     * none.
     */
    public final ColorValue edgeColor;

    public UseCaseStyle(ShapeStyle actor, ShapeStyle usecase, ShapeStyle note, ShapeStyle rectangle, ShapeStyle packageStyle,
            ColorValue edgeColor) {
        this.actor = actor;
        this.usecase = usecase;
        this.note = note;
        this.rectangle = rectangle;
        this.packageStyle = packageStyle;
        this.edgeColor = edgeColor;
    }
}
