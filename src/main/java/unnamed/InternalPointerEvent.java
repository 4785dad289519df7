/*
 * Pairs the per-pointer changes with the input event that produced them; both are fixed at
 * construction.
 */
package unnamed;

/**
 * The pointer changes made from one input event (Compose's InternalPointerEvent): changes maps
 * each pointer id to its {@link PointerInputChange}; event is the input event they came from.
 */
public final class InternalPointerEvent {
    public final ResultMap changes;
    public final MultiHolder event;

    public InternalPointerEvent(ResultMap changes, MultiHolder event) {
        this.changes = changes;
        this.event = event;
    }
}
