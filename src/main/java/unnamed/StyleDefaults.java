/*
 * Only stores the values. Which level gets the light pair and which the dark pair is decided by
 * the code that reads them.
 */
package unnamed;

/**
 * A tree diagram's default colours (ARGB) taken from the theme: light and dark fills and strokes
 * for alternating levels, the default text colour and the edge colour.
 */
public final class StyleDefaults {
    /** Read (and ignored) where a style falls back to its empty item list. */
    public static final int initFlag = 0;

    public final int fillLight;
    public final int strokeLight;
    public final int fillDark;
    public final int strokeDark;
    public final int textDefault;
    public final int edge;

    /**
     * The arguments run fill then stroke for the light pair, fill then stroke for the dark pair,
     * then text, then edge.
     */
    public StyleDefaults(int fillLight, int strokeLight, int fillDark, int strokeDark, int textDefault, int edge) {
        this.fillLight = fillLight;
        this.strokeLight = strokeLight;
        this.fillDark = fillDark;
        this.strokeDark = strokeDark;
        this.textDefault = textDefault;
        this.edge = edge;
    }
}
