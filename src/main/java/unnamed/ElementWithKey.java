/*
 * Holds a source, a target and a key, and turns them into OrientedLayoutModifier state: getState
 * builds a new node and setState rewrites an existing node with the same two fields.
 */
package unnamed;

final class ElementWithKey extends AbstractStateHolder {

    public final ColorSpec source;

    public final ComposableFunction target;

    public final Object key;

    public ElementWithKey(ColorSpec source, ComposableFunction target, Object key) {
        this.source = source;
        this.target = target;
        this.key = key;
    }

    @Override
    public final InputNodeBase getState() {
        OrientedLayoutModifier node = new OrientedLayoutModifier();
        node.orientation = this.source;
        node.overlay = this.target;
        return node;
    }

    @Override
    public final void setState(InputNodeBase inputNodeBase) {
        OrientedLayoutModifier node = (OrientedLayoutModifier)inputNodeBase;
        node.orientation = this.source;
        node.overlay = this.target;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ElementWithKey that = (ElementWithKey)other;
        // Source is compared by identity and key by value, and target is left out, so elements
        // that differ only in target are equal.
        return source == that.source && key.equals(that.key);
    }

    @Override
    public final int hashCode() {
        // The hash mixes source with a constant false flag and then adds key, which covers the
        // same fields that equals checks.
        int result = MapUtils.hashBoolean(source.hashCode() * 31, 31, false);
        return key.hashCode() + result;
    }
}
