/*
 * Serializes and deserializes a primitive array as a list whose single element slot uses the
 * primitive serializer's own descriptor. Writing asks the subclass for the size and lets it emit
 * the elements inside a collection opened for that size. Reading wraps an empty array in a
 * builder, fills it one element at a time through k, closes the structure and then converts the
 * builder to an array.
 */
package unnamed;

/**
 * The serializer of a primitive array (kotlinx PrimitiveArraySerializer) under its short names:
 * written as a list of its elements, read into a builder (i24) and built at the end. b is the
 * list descriptor "elementNameArray". A subclass supplies: i the array's size, o an empty array,
 * l a builder holding an array, k reading one element into the builder, p writing the elements.
 */
public abstract class k24 implements m82 {
    public final m82 a;
    public final vn4 b;

    public k24(m82 primitiveSerializer) {
        this.a = primitiveSerializer;
        // The element descriptor is read once here and shared by the list descriptor's only slot,
        // named "0".
        TreeNode2 element = primitiveSerializer.getDescriptor();
        this.b = ControllerKt.buildDescriptor(element.getName() + "Array", SerialKinds.LIST, SerialBridge.NO_DESCRIPTORS, builder -> {
            ((DescriptorBuilder) builder).element("0", element);
            return kotlin.Unit.INSTANCE;
        });
    }

    public abstract int i(Object array);

    public abstract void k(oh0 decoder, int index, Object builder);

    public abstract Object l(Object array);

    public abstract Object o();

    public abstract void p(v33 encoder, Object array, int size);

    @Override
    public final vn4 e() {
        return b;
    }

    @Override
    public final void d(v33 encoder, Object value) {
        int size = i(value);
        // The size is declared up front, and p receives the same size so it writes the elements
        // the collection was opened for.
        CanvasFactory composite = ((CanvasFactory) encoder).beginCollection(b, size);
        p(composite, value, size);
        composite.endStructure(b);
    }

    @Override
    public final Object c(tr0 decoder) {
        i24 builder = (i24) l(o());
        // start is the builder's size before decoding, and it is added to every decoded index, so
        // elements land after whatever the builder already holds.
        int start = builder.getSize();
        Describable composite = ((DecoderInput) decoder).beginStructure(b);
        // Sequential mode reads a declared size once, reserves that capacity and decodes indices 0
        // through size - 1 in order.
        if (composite.decodeSequentially()) {
            int size = composite.decodeCollectionSize(b);
            builder.ensureCapacity(size);
            for (int index = 0; index < size; index++) {
                k(composite, start + index, builder);
            }
        } else {
            // Otherwise the decoder supplies each index itself until DECODE_DONE, so the loop has
            // no fixed length.
            while (true) {
                int index = composite.decodeElementIndex(b);
                if (index == Describable.DECODE_DONE) {
                    break;
                }
                k(composite, start + index, builder);
            }
        }
        // The structure is closed in both modes before the builder is turned into the returned
        // array.
        composite.endStructure(b);
        return builder.toArray();
    }
}
