/*
 * Computes one lazy part of a RecordSerialDescriptor on demand by handing get() to a
 * SwitchSupplier built for that descriptor and kind.
 */
package unnamed;

/**
 * The lazy parts of a record descriptor, by kind (SwitchSupplier computes them): 0 element
 * serializers, 1 type-parameter descriptors, 2 hash code.
 */
public final class DescriptorLazyInit implements ImageStore {
    public final SwitchSupplier supplier;

    public DescriptorLazyInit(RecordSerialDescriptor descriptor, int kind) {
        // The kind picks what the supplier computes; get() forwards without caching here.
        this.supplier = new SwitchSupplier(descriptor, kind);
    }

    @Override
    public Object get() {
        return supplier.get();
    }
}
