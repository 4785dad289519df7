/*
 * One static factory wraps the descriptor builder.
 */
package unnamed;

/**
 * Builds a serial descriptor with no elements of the given kind (kotlinx buildSerialDescriptor
 * without a builder block), as enum entries' descriptors are made (DeferredTask mode 1).
 */
public final class TypeDescriptorBuilder {
    private TypeDescriptorBuilder() {
    }

    public static TypeDescriptor build(String serialName, FlagUtils kind, TypeDescriptor[] typeParameters) {
        // The builder block only returns Unit and adds nothing, so the descriptor has no elements.
        return ControllerKt.buildDescriptor(serialName, kind, typeParameters, builder -> kotlin.Unit.INSTANCE);
    }
}
