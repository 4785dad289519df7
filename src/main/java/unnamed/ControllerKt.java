/*
 * Builds serial descriptors: it checks the name and the kind, lets the action fill a
 * DescriptorBuilder, then makes a DescriptorImpl whose element count is the number of element
 * names the builder collected.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

/**
 * Descriptor building (kotlinx.serialization buildSerialDescriptor).
 */
public final class ControllerKt {

    private ControllerKt() {
    }

    /**
     * Builds a descriptor of the given kind; builderAction adds its elements to the builder. A
     * class descriptor is not built this way, as in kotlinx.
     */
    public static DescriptorImpl buildDescriptor(String serialName, FlagUtils kind, TreeNode2[] typeParameters, Function1 builderAction) {
        // A name made only of whitespace is rejected before anything is built.
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        // CLASS kind is refused here, so class descriptors have to come from a different builder.
        if (kind == SerialKinds.CLASS) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }
        DescriptorBuilder builder = new DescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new DescriptorImpl(serialName, kind, builder.elementNames.size(), Arrays.asList(typeParameters), builder);
    }

    /** A descriptor with no elements (an object, or a structure without fields). */
    public static DescriptorImpl buildDescriptor(String serialName, FlagUtils kind) {
        // The no-op action adds no elements, so the descriptor's element count is 0.
        return buildDescriptor(serialName, kind, SerialBridge.NO_DESCRIPTORS, builder -> kotlin.Unit.INSTANCE);
    }
}
