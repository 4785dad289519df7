/*
 * Measures the single child with the incoming constraints unchanged, sizes itself to the child and
 * places it at 0, 0. The only added step is storing those constraints first.
 */
package unnamed;

/**
 * The scope of a box whose content reads its constraints (Compose's BoxWithConstraintsScope): a
 * layout modifier on the box keeps the constraints it is measured with in a snapshot state, so
 * content that read {@link #getConstraints()} recomposes when they change. -1 until measured.
 */
public class BoxConstraintsScope implements Modifier, LayoutModifier {
    /**
     * Starts at -1L so readers can tell that no measure has happened yet; the value is stored as a
     * boxed Long.
     */
    private final SnapshotMutableState constraints = ComposeRuntime.mutableStateOf(-1L);

    public BoxConstraintsScope() {
    }

    /** The constraints of the last measure (packed Constraints), or -1 before the first. */
    public long getConstraints() {
        // Unboxes the stored Long; the state never holds any other type.
        return (Long) constraints.getValue();
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long incoming) {
        // Set on every measure, before the child is measured.
        constraints.setValue(incoming);
        LayoutPlaceable placeable = measurable.measure(incoming);
        return scope.layout(placeable.width, placeable.height, null, new kotlin.jvm.functions.Function1<Object, Object>() {
            @Override
            public Object invoke(Object placement) {
                ((PlacementScope) placement).place(placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
