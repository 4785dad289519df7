/*
 * Descriptor of a leaf type with a name and a PrimitiveKind and no child elements. size is 0, and
 * each element accessor fails through throwNoElements with an IllegalStateException naming the
 * descriptor. getType returns the kind; equality uses name and kind, and hash is kind * 31 + name.
 */
package unnamed;

import java.util.List;

public final class PrimitiveDescriptor implements TreeNode2 {
    public final String name;
    public final PrimitiveKind kind;

    public PrimitiveDescriptor(String str, PrimitiveKind primitiveKind) {
        // kind must be non-null; name is not checked, but equals and hashCode dereference it.
        primitiveKind.getClass();
        this.name = str;
        this.kind = primitiveKind;
    }

    @Override
    public final FlagUtils getType() {
        return this.kind;
    }

    @Override
    public final int size() {
        return 0;
    }

    /**
     * The message is built from a fixed prefix, this descriptor's name and a fixed suffix.
     */
    public final void throwNoElements() {
        throw new IllegalStateException(MathUtils.finish(new StringBuilder("Primitive descriptor "), this.name, " does not have elements"));
    }

    @Override
    public final TreeNode2 getChild(int i) {
        throwNoElements();
        // throwNoElements always throws, so throw null is never reached and only ends the method
        // without a value.
        throw null;
    }

    @Override
    public final boolean hasChildAt(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final List getChildren(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final String getString(int i) {
        throwNoElements();
        throw null;
    }

    @Override
    public final int indexOfName(String str) {
        // str is null-checked first, so a null argument fails with NullPointerException instead of
        // the no-elements error.
        str.getClass();
        throwNoElements();
        throw null;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimitiveDescriptor)) {
            return false;
        }
        PrimitiveDescriptor primitiveDescriptor = (PrimitiveDescriptor) obj;
        return this.name.equals(primitiveDescriptor.name) && CoroutineUtils.areEqual(this.kind, primitiveDescriptor.kind);
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode() * 31 + this.name.hashCode();
    }

    public final String toString() {
        return FormatUtils.closeWith(new StringBuilder("PrimitiveDescriptor("), this.name, ')');
    }
}
