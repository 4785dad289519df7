/*
 * Holds the built-in class-diagram colours to fall back on when a diagram sets none. The
 * constructor takes them in field order.
 */
package unnamed;

/** Default colours (ARGB) of a PlantUML class diagram. */
public class ClassStyleDefaults {
    /**
     * The arguments follow the constructor order, so the first is noteFill and the last is
     * classText. Every value has alpha byte 0xFF, meaning fully opaque.
     */
    public static final ClassStyleDefaults DEFAULT = new ClassStyleDefaults(0xFFFBFB77, 0xFFA80036, 0xFF000000,
            0xFFFFFFFF, 0xFF000000, 0xFF000000, 0xFFA80036, 0xFF000000);

    public final int noteFill;
    public final int noteStroke;
    public final int noteText;
    public final int packageFill;
    public final int packageStroke;
    public final int packageText;
    public final int edgeColor;
    public final int classText;

    public ClassStyleDefaults(int noteFill, int noteStroke, int noteText, int packageFill, int packageStroke,
            int packageText, int edgeColor, int classText) {
        this.noteFill = noteFill;
        this.noteStroke = noteStroke;
        this.noteText = noteText;
        this.packageFill = packageFill;
        this.packageStroke = packageStroke;
        this.packageText = packageText;
        this.edgeColor = edgeColor;
        this.classText = classText;
    }
}
