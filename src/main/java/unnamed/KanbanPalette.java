/*
 * Holds the fourteen resolved colours a kanban drawing needs as immutable ints, each set once by
 * the constructor. Its only logic maps a card's priority text to one of the two accent stripe
 * colours.
 */
package unnamed;

/**
 * The colours of a Mermaid kanban (KanbanDiagram builds it from the diagram theme, in this
 * order): accent and second accent (priority stripes), column outline, column fill, column header
 * text, card outline, title text, card fill, the four background roles the card text was scored
 * against (canvas, container, background, surface) and a fifth (surfaceVariant), and the card text
 * colour that stands farthest from all of them.
 */
public final class KanbanPalette {
    public final int accent;
    public final int secondaryAccent;
    public final int columnStroke;
    public final int columnFill;
    public final int headerText;
    public final int cardStroke;
    public final int titleText;
    public final int cardFill;
    public final int canvas;
    public final int container;
    public final int background;
    public final int surface;
    public final int surfaceVariant;
    public final int cardText;

    /**
     * Arguments are positional in the same order as the fields. Swapping two of these ints still
     * compiles, so callers must keep the order the class comment lists.
     */
    public KanbanPalette(int accent, int secondaryAccent, int columnStroke, int columnFill, int headerText, int cardStroke, int titleText,
            int cardFill, int canvas, int container, int background, int surface, int surfaceVariant, int cardText) {
        this.accent = accent;
        this.secondaryAccent = secondaryAccent;
        this.columnStroke = columnStroke;
        this.columnFill = columnFill;
        this.headerText = headerText;
        this.cardStroke = cardStroke;
        this.titleText = titleText;
        this.cardFill = cardFill;
        this.canvas = canvas;
        this.container = container;
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.cardText = cardText;
    }

    /** The stripe colour of a card's priority: the accent for high priorities, the second accent otherwise (null: none). */
    public Integer priorityColor(String priority) {
        if (priority == null) {
            return null;
        }
        // Locale.ROOT keeps case folding independent of the device locale, so "HIGH" lowers to
        // "high" even where the default locale folds 'I' differently.
        String p = priority.trim().toLowerCase(java.util.Locale.ROOT);
        // Any text containing "high" gets the accent: " High " and "very high" both do. "low",
        // "medium" and "" get the second accent.
        return p.contains("high") ? this.accent : this.secondaryAccent;
    }
}
