/*
 * Bridges the one-method handle a() to CancelAction, so dispose always delegates to a().
 */
package unnamed;

/**
 * A disposable handle (kotlinx DisposableHandle) whose dispose is named a().
 */
public interface jz0 extends CancelAction {

    void a();

    @Override
    default void dispose() {
        a();
    }
}
