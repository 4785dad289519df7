/*
 * A serializer for one fixed value, whose descriptor is created lazily on the first descriptor()
 * call. Serializing writes only a structure described by that descriptor. Deserializing accepts
 * only a structure with no elements and always returns the stored value.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Lazy;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public final class LazyDescriptor implements Serializer {

    public final Object value;
    public List annotations;
    public final Lazy lazyDescriptor;

    /**
     * Serializer for a single fixed value, written as an empty structure and always read back as that value.
     */
    public LazyDescriptor(Object value, String name) {
        super();
        value.getClass();
        this.value = value;
        this.annotations = (List) EmptyList.INSTANCE;
        DescriptorInit self = new DescriptorInit(3, name, this);
        this.lazyDescriptor = MapUtil.lazy(
                LazyMode.PUBLICATION,
                self
        );
    }

    @Override
    public final Object deserialize(DecoderInput decoder) {
        Serializer2 descriptor = (Serializer2) descriptor();
        Describable composite = decoder.beginStructure(descriptor);
        // Only -1, meaning no elements, is accepted. Any other index, such as 0, throws a
        // SerializationError whose message starts with "Unexpected index ".
        int index = composite.decodeElementIndex(descriptor());
        if (index == -1) {
            composite.endStructure(descriptor);
            return this.value;
        } else {
            throw new SerializationError(MapUtils.prefixed(index, "Unexpected index "));
        }
    }

    @Override
    public final void serialize(CanvasFactory encoder, Object value) {
        Object value2 = value;
        value2.getClass();
        // The value argument is only null-checked. What gets written depends solely on the
        // descriptor.
        encoder.beginEncoding(descriptor()).encodeValue(descriptor());
    }

    @Override
    public final Serializer2 descriptor() {
        return (Serializer2) this.lazyDescriptor.getValue();
    }

    public LazyDescriptor(String name, SerialObject value, Annotation[] classAnnotations) {
        this(value, name);
        List list = Arrays.asList(classAnnotations);
        list.getClass();
        // The empty list set by this(...) is replaced with the given class annotations.
        this.annotations = list;
    }
}
