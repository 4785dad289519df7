package unnamed;

public interface ValueObserver extends NodeBase {
    default void onClear() {
    }

    void onUpdate(UpdateInfo update);
}
