/*
 * Holds the resolved colours of a class diagram for notes, packages, edges and class text.
 * packageFillColor keeps the fill as it was given, next to the resolved int packageFill.
 */
package unnamed;

/** Resolved colours (ARGB) of a PlantUML class diagram; packageFillColor is the package fill as given (null: none set). */
public class ClassStyleColors {
    public final int noteFill;
    public final int noteStroke;
    public final int noteText;
    /**
     * A null value means no package fill was given. packageFill still carries the resolved colour
     * to draw.
     */
    public final ColorValue packageFillColor;
    public final int packageFill;
    public final int packageStroke;
    public final int packageText;
    public final int edgeColor;
    public final int classText;

    public ClassStyleColors(int noteFill, int noteStroke, int noteText, ColorValue packageFillColor, int packageFill,
            int packageStroke, int packageText, int edgeColor, int classText) {
        this.noteFill = noteFill;
        this.noteStroke = noteStroke;
        this.noteText = noteText;
        this.packageFillColor = packageFillColor;
        this.packageFill = packageFill;
        this.packageStroke = packageStroke;
        this.packageText = packageText;
        this.edgeColor = edgeColor;
        this.classText = classText;
    }
}
