/*
 * Holds an ImageStore and creates or updates a CallbackNode that carries it as its callback.
 */
package unnamed;

final class ValueHolder2 extends AbstractStateHolder {

    public final ImageStore value;

    public ValueHolder2(ImageStore imageStore) {
        this.value = imageStore;
    }

    @Override // unnamed.AbstractStateHolder
    public final InputNodeBase getState() {
        return new CallbackNode(this.value);
    }

    /**
     * Updates an existing node in place instead of creating a new one.
     */
    @Override // unnamed.AbstractStateHolder
    public final void setState(InputNodeBase inputNodeBase) {
        ((CallbackNode) inputNodeBase).callback = this.value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two holders are equal only when they hold the same ImageStore instance. hashCode
        // delegates to that instance, so equal holders hash alike.
        return (obj instanceof ValueHolder2) && this.value == ((ValueHolder2) obj).value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }
}
