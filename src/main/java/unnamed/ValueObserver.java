/*
 * Node told of updates through onUpdate; onClear defaults to doing nothing.
 */
package unnamed;

public interface ValueObserver extends DelegatableNode {
    default void onClear() {
    }

    void onUpdate(NodeDrawScope update);
}
