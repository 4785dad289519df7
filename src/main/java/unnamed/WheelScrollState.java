/*
 * One observable boolean shared by a picker's wheels. Reading isScrolling inside composition
 * subscribes the reader, so setScrolling triggers recomposition.
 */
package unnamed;

/**
 * What the wheels of one picker share while they move: whether one is being scrolled (observed),
 * so a wheel can hold off reacting to another wheel's programmatic move.
 */
public final class WheelScrollState {
    private final SnapshotMutableState scrolling = ComposeRuntime.mutableStateOf(Boolean.FALSE);

    public WheelScrollState() {
    }

    public boolean isScrolling() {
        // Compares with Boolean.TRUE, so any value other than true reads as false.
        return Boolean.TRUE.equals(scrolling.getValue());
    }

    public void setScrolling(boolean value) {
        scrolling.setValue(value);
    }
}
