/*
 * Adapts a kotlinx SerialDescriptor to the project descriptor interfaces by delegating every query
 * to it. Element descriptors come back through SerialBridge.fromReal, so nested levels are project
 * descriptors too. The kind is mapped by FlagUtils.ofSerialKind, and equality and hashing follow
 * the wrapped descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * A served kotlinx SerialDescriptor seen as a project descriptor (all its names). isDynamic is
 * kotlinx's isNullable and isVirtual its isInline.
 */
public final class RealDescriptorNode implements vn4, Serializer2, SerialDescriptorHolder {
    public final SerialDescriptor real;

    public RealDescriptorNode(SerialDescriptor real) {
        // Rejects a null descriptor at construction with a NullPointerException.
        real.getClass();
        this.real = real;
    }

    @Override
    public List getAnnotations() {
        return real.getAnnotations();
    }

    @Override
    public TreeNode2 getChild(int index) {
        return SerialBridge.fromReal(real.getElementDescriptor(index));
    }

    @Override
    public List getChildren(int index) {
        // Despite its name, this returns the annotations of the element at index, not child
        // descriptors.
        return real.getElementAnnotations(index);
    }

    @Override
    public String getName() {
        return real.getSerialName();
    }

    @Override
    public String getString(int index) {
        return real.getElementName(index);
    }

    @Override
    public FlagUtils getType() {
        return FlagUtils.ofSerialKind(real.getKind());
    }

    @Override
    public int indexOfName(String name) {
        return real.getElementIndex(name);
    }

    @Override
    public boolean isDynamic() {
        return real.isNullable();
    }

    @Override
    public boolean isVirtual() {
        return real.isInline();
    }

    @Override
    public boolean hasChildAt(int index) {
        // Reports whether the element is optional in kotlinx terms, not whether an element exists
        // at index.
        return real.isElementOptional(index);
    }

    @Override
    public int size() {
        return real.getElementsCount();
    }

    @Override
    public Set elementIndexNames() {
        return DescriptorFormat.elementNameSet(this);
    }

    @Override
    public boolean equals(Object other) {
        // Two nodes are equal when they wrap equal descriptors, and hashCode matches, so separate
        // wrappers of one descriptor act as the same key in hashed collections.
        return other instanceof RealDescriptorNode && real.equals(((RealDescriptorNode) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
