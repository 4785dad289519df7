package unnamed;

/**
 * Element for insets: getState makes a new InsetsNode from value, and setState pushes value into
 * an existing node and invalidates it only when the insets differ. equals and hashCode use value
 * alone, so two holders with equal insets count as the same element.
 */
final class ElementHolder extends AbstractStateHolder {
    public final InsetsValue value;

    public ElementHolder(InsetsValue value) {
        this.value = value;
    }

    @Override
    public final InputNodeBase getState() {
        return new InsetsNode(this.value);
    }

    @Override
    public final void setState(InputNodeBase inputNodeBase) {
        InsetsNode node = (InsetsNode) inputNodeBase;
        InsetsValue previous = node.insets;
        InsetsValue foo = this.value;
        // Returning early on equal insets avoids invalidating the node on every update.
        if (CoroutineUtils.areEqual(foo, previous)) {
            return;
        }
        node.insets = foo;
        node.invalidate();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementHolder)) {
            return false;
        }
        return CoroutineUtils.areEqual(((ElementHolder) obj).value, this.value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
