package unnamed;

/**
 * The colours of a structure (JSON/YAML) diagram: node fill (root node: boldFill), outline (root:
 * boldOutline), text, the scalar kinds' text colours (number, boolean, null) and the connectors.
 */
public final class DiagramStyle2 {
    /**
     * Holds the nine colour values of a structure diagram. Each one is a plain int stored once by
     * the constructor, with no defaults or copies.
     */
    public final int fill;
    public final int boldFill;
    public final int outline;
    public final int boldOutline;
    public final int text;
    public final int numberText;
    public final int booleanText;
    public final int nullText;
    public final int connector;

    /**
     * The arguments follow the field order exactly, so callers must pass them by position in that
     * order.
     */
    public DiagramStyle2(int fill, int boldFill, int outline, int boldOutline, int text, int numberText, int booleanText, int nullText,
            int connector) {
        this.fill = fill;
        this.boldFill = boldFill;
        this.outline = outline;
        this.boldOutline = boldOutline;
        this.text = text;
        this.numberText = numberText;
        this.booleanText = booleanText;
        this.nullText = nullText;
        this.connector = connector;
    }
}
