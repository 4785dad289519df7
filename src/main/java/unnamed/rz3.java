/*
 * Wraps one pointer event and exposes its change list as field a.
 */
package unnamed;

import java.util.List;

/**
 * One pointer event under the short names pointer-input loops read (StateSyncJob.kt, g32.A): a =
 * the changes of all pointers (the toolkit's PointerInputChanges). (kt1)
 */
public final class rz3 {
    public final PointerEvent event;
    public final List<PointerInputChange> a;

    public rz3(PointerEvent event) {
        this.event = event;
        // a is the event's own list, read once here and not copied.
        this.a = event.changes;
    }
}
