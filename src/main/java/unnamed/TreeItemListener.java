/*
 * Input node that reports itself disabled and keeps itself in its owner's listeners while
 * attached. Attaching removes and then re-adds it, detaching removes it, and with a null owner
 * both do nothing.
 */
package unnamed;

public final class TreeItemListener extends InputNodeBase {
    public ListenerHost owner;

    public TreeItemListener(ListenerHost owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onAttached() {
        ListenerHost listenerHost = this.owner;
        // Re-register so the listener is present exactly once
        if (listenerHost != null) {
            listenerHost.listeners.remove(this);
        }
        if (listenerHost != null) {
            listenerHost.listeners.add(this);
        }
        this.owner = listenerHost;
    }

    @Override
    public final void onDetached() {
        ListenerHost listenerHost = this.owner;
        if (listenerHost != null) {
            listenerHost.listeners.remove(this);
        }
    }
}
