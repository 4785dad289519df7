package unnamed;

/** Holder of the Spacer measure policy. */
public final class LeafMeasurePolicy {
    public static final SpacerMeasurePolicy EMPTY = SpacerMeasurePolicy.INSTANCE;

    private LeafMeasurePolicy() {
    }
}
