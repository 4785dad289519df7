/*
 * Adapts coroutine child handles to b90, where b carries a child's cancellation and childCancelled
 * routes to it. of reuses handles that are already b90 and maps the non-disposable singleton to
 * its counterpart. Any other handle gets a forwarding wrapper.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.NonDisposableHandle;

/**
 * The handle that links a child job to its parent (kotlinx ChildHandle): b(cause) tells the parent
 * that the child failed or was cancelled with cause and answers whether the parent takes it.
 */
public interface b90 extends ChildHandle, jz0, ParentLink {

    boolean b(Throwable cause);

    @Override
    default boolean childCancelled(Throwable cause) {
        return b(cause);
    }

    /** handle itself when it is one of ours, otherwise a b90 passing calls on to it. */
    static b90 of(ChildHandle handle) {
        // Null passes straight through as null, and an existing b90 comes back as it is, without a
        // wrapper.
        if (handle == null || handle instanceof b90) {
            return (b90) handle;
        }
        // The shared non-disposable handle maps to h62's constant instead of getting a new wrapper
        // on each call.
        if (handle == NonDisposableHandle.INSTANCE) {
            return h62.NON_DISPOSABLE;
        }
        return wrap(handle);
    }

    /** A b90 passing calls on to handle. */
    static b90 wrap(ChildHandle handle) {
        // Each wrapper method forwards to handle: b to childCancelled, a to dispose, and getParent
        // and toString unchanged.
        return new b90() {
            @Override
            public boolean b(Throwable cause) {
                return handle.childCancelled(cause);
            }

            @Override
            public void a() {
                handle.dispose();
            }

            @Override
            public Job getParent() {
                return handle.getParent();
            }

            @Override
            public String toString() {
                return handle.toString();
            }
        };
    }
}
