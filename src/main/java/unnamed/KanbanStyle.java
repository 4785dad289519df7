/*
 * Bundles the caller's text measurer with three fixed font specs, so layout measures text with the
 * same fonts the drawing uses.
 */
package unnamed;

/**
 * What the kanban layout (LayoutDispatcher variant 8) measures with: the text measurer and the
 * fonts of the title, the card text and the card detail lines (those KanbanDiagram draws them in).
 */
public final class KanbanStyle {
    public final ComponentFactory host;
    public final FontSpec titleStyle;
    public final FontSpec cardStyle;
    public final FontSpec detailStyle;

    public KanbanStyle(ComponentFactory host) {
        this.host = host;
        // The fonts are fixed here and never depend on host; only the measurer comes from the
        // caller.
        this.titleStyle = new FontSpec("sans-serif", 14.0F, 8);
        this.cardStyle = new FontSpec("sans-serif", 12.0F, 8);
        this.detailStyle = new FontSpec("sans-serif", 10.0F, 12);
    }
}
