/*
 * Forwards every SerialDescriptor query to the wrapped project node, mapping each kotlinx name
 * onto the node's own method. Child descriptors are converted through SerialBridge, so the kotlinx
 * engine can walk a whole tree of project descriptors.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * A project descriptor seen as a served kotlinx SerialDescriptor, for the kotlinx Json engine:
 * isNullable is the project's isDynamic and isInline its isVirtual. Equality is the wrapped
 * descriptor's, so the engine's per-descriptor caches find it again.
 */
public final class SerialDescriptorView implements SerialDescriptor {
    public final TreeNode2 node;

    public SerialDescriptorView(TreeNode2 node) {
        // Throws NullPointerException at once for a null node instead of on first use.
        node.getClass();
        this.node = node;
    }

    @Override
    public String getSerialName() {
        return node.getName();
    }

    @Override
    public SerialKind getKind() {
        return node.getType().toSerialKind();
    }

    @Override
    public boolean isNullable() {
        return node.isDynamic();
    }

    @Override
    public boolean isInline() {
        return node.isVirtual();
    }

    @Override
    public int getElementsCount() {
        return node.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Annotation> getAnnotations() {
        // The unchecked cast does not check element types; a non-annotation in the node's list
        // surfaces only at the caller.
        return node.getAnnotations();
    }

    @Override
    public String getElementName(int index) {
        // Indexes pass through unchecked; any range checking belongs to the node.
        return node.getString(index);
    }

    @Override
    public int getElementIndex(String name) {
        return node.indexOfName(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Annotation> getElementAnnotations(int index) {
        return node.getChildren(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // Going through SerialBridge means a child that wraps a kotlinx descriptor comes back as
        // that descriptor, not as a new view.
        return SerialBridge.toReal(node.getChild(index));
    }

    @Override
    public boolean isElementOptional(int index) {
        return node.hasChildAt(index);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another view of an equal node, never to the node itself; hashCode uses the
        // node's hash to match.
        return other instanceof SerialDescriptorView && node.equals(((SerialDescriptorView) other).node);
    }

    @Override
    public int hashCode() {
        return node.hashCode();
    }

    @Override
    public String toString() {
        return node.toString();
    }
}
