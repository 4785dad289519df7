/*
 * Wraps one value holder and turns it into NodeModifier state: getState builds a new node with
 * that holder as owner, and setState rewrites an existing node's owner.
 */
package unnamed;

final class ValueNodeElement extends AbstractStateHolder {

    public final ValueHolder4 value;

    public ValueNodeElement(ValueHolder4 value) {
        this.value = value;
    }

    @Override
    public final InputNodeBase getState() {
        NodeModifier node = new NodeModifier();
        node.owner = this.value;
        return node;
    }

    @Override
    public final void setState(InputNodeBase inputNodeBase) {
        ((NodeModifier)inputNodeBase).owner = this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        else {
            if(!(other instanceof ValueNodeElement)) {
                // An object of another type is set to null so that the single null check below
                // returns false.
                other = (ValueNodeElement)null;
            }

            if(other != null) {
                return this.value.equals(((ValueNodeElement)other).value);
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.value.hashCode();
        // A constant false flag is mixed in, so the hash differs from the holder's own hash but
        // still depends only on the holder.
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }
}
