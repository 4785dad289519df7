/*
 * A descriptor that builds its real descriptor on first access and then forwards every query to
 * it. Every method goes through original(), so compute runs on the first query rather than at
 * construction. That lets descriptors that refer to each other be created before the descriptors
 * they point at exist. elementIndexNames is the one method that goes through DescriptorFormat
 * instead of asking the descriptor directly.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A descriptor computed on first use (kotlinx.serialization json's defer { ... }), for
 * descriptors that refer to each other, as JsonElement's do.
 */
public final class DeferredDescriptor implements vn4, Serializer2, SerialDescriptorHolder {
    private final Lazy<TreeNode2> original;

    public DeferredDescriptor(Function0<TreeNode2> compute) {
        // LazyKt.lazy uses synchronized mode by default, so concurrent first queries still run
        // compute only once.
        this.original = LazyKt.lazy(compute);
    }

    /**
     * Forces the lazy value. If compute throws, the exception reaches the querying method, and the
     * next query runs compute again.
     */
    private TreeNode2 original() {
        return original.getValue();
    }

    @Override
    public List getAnnotations() {
        return original().getAnnotations();
    }

    @Override
    public TreeNode2 getChild(int index) {
        return original().getChild(index);
    }

    @Override
    public List getChildren(int index) {
        return original().getChildren(index);
    }

    @Override
    public String getName() {
        return original().getName();
    }

    @Override
    public String getString(int index) {
        return original().getString(index);
    }

    @Override
    public FlagUtils getType() {
        return original().getType();
    }

    @Override
    public int indexOfName(String name) {
        return original().indexOfName(name);
    }

    @Override
    public boolean isDynamic() {
        return original().isDynamic();
    }

    @Override
    public boolean isVirtual() {
        return original().isVirtual();
    }

    @Override
    public boolean hasChildAt(int index) {
        return original().hasChildAt(index);
    }

    @Override
    public int size() {
        return original().size();
    }

    @Override
    public java.util.Set elementIndexNames() {
        return DescriptorFormat.elementNameSet(original());
    }

    @Override
    public String toString() {
        // toString also forces the computation, so printing this object triggers compute.
        return original().toString();
    }
}
