/*
 * getState makes a fresh TreeItemListener for the target ListenerHost. setState moves a listener
 * out of its previous owner's registry, into the target's registry, and records the target as the
 * new owner. Equality and hash depend only on the target.
 */
package unnamed;

final class NodeBinding extends AbstractStateHolder
{
    public final ListenerHost target;
    public NodeBinding(ListenerHost host) {
        this.target = host;
    }
    @Override
    public final InputNodeBase getState()
    {
        ListenerHost hostNode = this.target;
        return new TreeItemListener(hostNode);
    }
    @Override
    public final void setState(InputNodeBase state)
    {
        // With a null target the listener is taken out of its old registry and is left with no
        // owner.
        TreeItemListener listener = (TreeItemListener) state;
        ListenerHost previous = listener.owner;
        if (previous != null) {
            TreeRegistry registry = previous.registry;
            registry.remove(listener);
        }
        ListenerHost current = this.target;
        if (current != null) {
            TreeRegistry listenerRegistry = current.registry;
            listenerRegistry.add(listener);
        }
        listener.owner = current;
    }
    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeBinding)) {
            return false;
        }
        ListenerHost otherTarget = ((NodeBinding) other).target;
        if (CoroutineUtils.areEqual(this.target, otherTarget)) {
            return true;
        }
        return false;
    }
    @Override
    public final int hashCode()
    {
        // A null target hashes to 0; non-null targets use their own hashCode, matching equals,
        // which compares targets only.
        int hash = this.target == null ? 0 : this.target.hashCode();
        return hash;
    }
}
