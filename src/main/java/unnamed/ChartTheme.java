/*
 * Plain holder for the quadrant chart's ten ARGB colours, fixed at construction. quadrantFill maps
 * a quadrant number to its fill, so drawing code can loop over 1 to 4 instead of naming each
 * field.
 */
package unnamed;

/**
 * The quadrant chart's palette (ARGB, in constructor order): background, text (quadrant and axis
 * labels), line (plot border and the quadrant dividers), the four quadrant fills (1 top right,
 * 2 top left, 3 bottom left, 4 bottom right, as Mermaid numbers them), point fill, point stroke
 * and title. {@link ResolvedTheme} is this palette with the diagram's theme variables applied.
 */
public class ChartTheme {
    public final int background;
    public final int text;
    public final int line;
    public final int quadrant1Fill;
    public final int quadrant2Fill;
    public final int quadrant3Fill;
    public final int quadrant4Fill;
    public final int pointFill;
    public final int pointStroke;
    public final int title;

    /**
     * All ten parameters are ints, so swapped arguments still compile but produce the wrong
     * colours; keep the documented order.
     */
    public ChartTheme(int background, int text, int line, int quadrant1Fill, int quadrant2Fill, int quadrant3Fill,
            int quadrant4Fill, int pointFill, int pointStroke, int title) {
        this.background = background;
        this.text = text;
        this.line = line;
        this.quadrant1Fill = quadrant1Fill;
        this.quadrant2Fill = quadrant2Fill;
        this.quadrant3Fill = quadrant3Fill;
        this.quadrant4Fill = quadrant4Fill;
        this.pointFill = pointFill;
        this.pointStroke = pointStroke;
        this.title = title;
    }

    /** The fill of quadrant n (1..4); quadrant 1's for any other n. */
    public final int quadrantFill(int n) {
        // Bad input raises no error: 0, 5 or a negative number all get quadrant 1's fill, and 1
        // itself reaches it through the default branch too.
        switch (n) {
            case 2:
                return this.quadrant2Fill;
            case 3:
                return this.quadrant3Fill;
            case 4:
                return this.quadrant4Fill;
            default:
                return this.quadrant1Fill;
        }
    }
}
