/*
 * Lets callers dispose a kotlinx handle through perform(), which only forwards to dispose().
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Something that can be let go (kotlinx DisposableHandle): perform() is dispose().
 */
public interface CancelAction extends DisposableHandle {

    default void perform() {
        dispose();
    }
}
