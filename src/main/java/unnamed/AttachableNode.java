/*
 * A layout node that records its attach state on a shared AttachmentHolder and supplies bounds
 * through a provider callback. onAttach marks the holder Attached and makes this node its owner;
 * onDetach marks it Detached and clears the owner, so the two calls are expected in pairs.
 * getValue asks the provider for bounds and keeps the last non-null result, which getLength also
 * reads.
 */
package unnamed;

public final class AttachableNode extends LayoutNode implements Attachable, ContentSource {
    public AuxState auxState;
    public AttachmentHolder holder;
    public Callback first;
    public Callback second;
    public Callback provider;
    public final LazyValue lazyState;
    public BoundsRect cachedValue;

    public AttachableNode(AttachmentHolder holder, Callback first, Callback second, Callback provider) {
        this.holder = holder;
        this.first = first;
        this.second = second;
        this.provider = provider;
        // The status is built on the first getStatus call by a SwitchedProvider with selector 5
        // bound to this node, and that value is reused afterwards.
        this.lazyState = LazyKt.lazy(new SwitchedProvider(5, this));
        // Starting at BoundsRect.INSTANCE gives getValue something to return before the provider
        // has produced a non-null result.
        cachedValue = BoundsRect.INSTANCE;
    }

    @Override
    public final void onAttach() {
        AttachmentHolder holder = this.holder;
        holder.state = AttachState.Attached;
        holder.owner = this;
    }

    @Override
    public final void onDetach() {
        AttachmentHolder holder = this.holder;
        holder.state = AttachState.Detached;
        holder.owner = null;
    }

    @Override
    public final NodeValue getStatus() {
        return (NodeValue) this.lazyState.getValue();
    }

    @Override
    public final long getLength(pf2 scope) {
        return getValue(scope).length();
    }

    @Override
    public final BoundsRect getValue(pf2 scope) {
        if (!cached) return cachedValue;
        BoundsRect result = (BoundsRect) this.provider.invoke(scope);
        // A null from the provider keeps the previous bounds instead of replacing them.
        if (result == null) {
            return cachedValue;
        }
        cachedValue = result;
        return result;
    }
}
