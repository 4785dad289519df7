/*
 * Holds measurement state for streamed text: the parser config, a text buffer, a dirty flag, a
 * last-update time and an observable MeasureSnapshot.
 */
package unnamed;

public final class TextMeasureState {
    public final StreamParser config;
    public final StringBuilder buffer;
    public boolean dirty;
    public long lastUpdate;
    public final ValueHolder state;

    public TextMeasureState(final DiagramType visitable, final DiagramTheme diagramTheme, final LayoutOptions layoutOptions, final StreamParser config) {
        this.config = config;
        this.buffer = new StringBuilder();
        // Starts with an empty snapshot, with no items and time 0, tagged with the diagram type;
        // the theme and layout options are not stored.
        this.state = CoroutineUtils.mutableStateOf(new MeasureSnapshot(null, null, EmptyItems.INSTANCE, EmptyItems.INSTANCE, 0L, false, visitable));
    }
}
