/*
 * Describes a primitive serial type by name and kind alone: size is 0, and every element accessor
 * throws IllegalStateException naming the descriptor. equals accepts an m24 or a
 * PrimitiveDescriptor with an equal name and the identical kind. hashCode combines kind with name.
 */
package unnamed;

import java.util.List;

/**
 * A primitive descriptor under its short name (kotlinx PrimitiveSerialDescriptor): no elements;
 * the element accessors fail naming the descriptor. Equal to another m24 or PrimitiveDescriptor
 * of the same name and kind.
 */
public final class m24 implements vn4, Serializer2 {
    public final String name;
    public final PrimitiveKind kind;

    public m24(String name, PrimitiveKind kind) {
        // kind.getClass() throws NullPointerException on a null kind before any field is set; name
        // is not checked.
        kind.getClass();
        this.name = name;
        this.kind = kind;
    }

    private IllegalStateException noElements() {
        return new IllegalStateException("Primitive descriptor " + name + " does not have elements");
    }

    @Override
    public TreeNode2 getChild(int index) {
        throw noElements();
    }

    @Override
    public List getChildren(int index) {
        throw noElements();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getString(int index) {
        throw noElements();
    }

    @Override
    public FlagUtils getType() {
        return kind;
    }

    @Override
    public int indexOfName(String name) {
        throw noElements();
    }

    @Override
    public boolean hasChildAt(int index) {
        throw noElements();
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof m24) {
            // Kinds are compared with ==, so equality needs the very same kind instance, not
            // merely an equal one.
            return name.equals(((m24) other).name) && kind == ((m24) other).kind;
        }
        if (other instanceof PrimitiveDescriptor) {
            return name.equals(((PrimitiveDescriptor) other).name) && kind == ((PrimitiveDescriptor) other).kind;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies kind's hash by 31 and adds name's hash. Two equal m24 objects share both
        // parts and therefore hash alike.
        return kind.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + name + ")";
    }
}
