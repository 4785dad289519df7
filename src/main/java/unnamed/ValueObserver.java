package unnamed;

public interface ValueObserver extends DelegatableNode {
    default void onClear() {
    }

    void onUpdate(UpdateInfo update);
}
