/*
 * Lazily supplies information taken from a record serial descriptor, with the branch chosen by a
 * kind fixed at construction. Kind 0 gives the origin's child serializers, kind 1 the descriptors
 * of the origin's type-parameter serializers, and any other kind the descriptor combined with its
 * child descriptors. The first two depend on the origin being set.
 */
package unnamed;

import java.util.ArrayList;

public final class SwitchSupplier implements ImageStore {
    public final int kind;
    public final RecordSerialDescriptor descriptor;

    public SwitchSupplier(RecordSerialDescriptor recordSerialDescriptor, int i) {
        this.kind = i;
        this.descriptor = recordSerialDescriptor;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        RecordSerialDescriptor recordSerialDescriptor = this.descriptor;
        switch (i) {
            case 0: {
                SerializerWithDefaults serializerWithDefaults = recordSerialDescriptor.origin;
                // Without an origin, kind 0 returns the shared MathUtil.EMPTY value rather than
                // null.
                return serializerWithDefaults != null ? serializerWithDefaults.childSerializers() : MathUtil.EMPTY;
            }
            case 1: {
                ArrayList arrayList;
                SerializerWithDefaults serializerWithDefaults2 = recordSerialDescriptor.origin;
                if (serializerWithDefaults2 != null) {
                    Serializer[] typeParametersSerializers = serializerWithDefaults2.typeParametersSerializers();
                    // The list is sized to the serializer count and holds one descriptor per
                    // serializer, in the same order.
                    arrayList = new ArrayList<>(typeParametersSerializers.length);
                    for (Serializer serializer : typeParametersSerializers) {
                        arrayList.add(serializer.getDescriptor());
                    }
                } else {
                    // Without an origin the list is null, and that null is still passed on to
                    // FileRenderer.wrap.
                    arrayList = null;
                }
                return FileRenderer.wrap(arrayList);
            }
            default:
                // childDescriptors is read through getValue and cast to a TreeNode2 array before
                // being combined.
                return Flows.combine(recordSerialDescriptor, (TreeNode2[]) recordSerialDescriptor.childDescriptors.getValue());
        }
    }
}
