package unnamed;

/**
 * A navigation drawer's state (Compose's DrawerState): its current value (c()), kept in a state so
 * the screen recomposes when it opens or closes; open/close are immediate (no animation).
 */
public final class e41 {
    private final SnapshotMutableState value;
    /** The density the drawer is laid out with (a state holding a Density; null until then). (s4g) */
    public final SnapshotMutableState c = StateFactory.mutableStateOf(null);

    public e41(f41 initial) {
        // The initial value goes into a snapshot state, so reads through c() are tracked and
        // writes make readers recompose.
        this.value = StateFactory.mutableStateOf(initial);
    }

    /** The current value. */
    public f41 c() {
        return (f41) value.getValue();
    }

    public boolean isOpen() {
        // Compares by identity with the enum constant, and isClosed is the other half, so exactly
        // one of the two holds.
        return c() == f41.Open;
    }

    public boolean isClosed() {
        return c() == f41.Closed;
    }

    /** Opens the drawer (a suspend function in Compose; here it completes at once). */
    public Object open(kotlin.coroutines.Continuation continuation) {
        // The continuation is never used: the value changes at once and Unit comes back without
        // suspending.
        value.setValue(f41.Open);
        return kotlin.Unit.INSTANCE;
    }

    /** Closes the drawer. */
    public Object close(kotlin.coroutines.Continuation continuation) {
        value.setValue(f41.Closed);
        return kotlin.Unit.INSTANCE;
    }

    public void snapTo(f41 target) {
        // Writes the same state as open and close, so snapping to Open is the same as calling
        // open.
        value.setValue(target);
    }

    @Override
    public String toString() {
        return "DrawerState(" + c() + ")";
    }
}
