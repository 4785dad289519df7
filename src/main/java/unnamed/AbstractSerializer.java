/*
 * Serializes a value of an open hierarchy as a two-element structure: element 0 is the subtype's
 * serial name, element 1 the value written by that subtype's serializer. Subclasses supply the
 * descriptor, the base KClass and the two lookups. write and read turn a failed lookup into a
 * SerializationError naming the subtype and the base. The same write and read back both the
 * kotlinx KSerializer methods, through SerialBridge conversions, and the project Serializer from
 * asSerializer.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A polymorphic serializer (kotlinx AbstractPolymorphicSerializer): a value is written as a
 * structure of its subtype's serial name ("type", element 0) and the value by that subtype's
 * serializer ("value", element 1). A subclass finds the subtype serializer by serial name
 * (deserialize(decoder, name)) and by value (serialize(encoder, value)), and names the base class.
 * It runs as a served kotlinx KSerializer and, through asSerializer, as a project serializer.
 */
public abstract class AbstractSerializer implements KSerializer<Object> {

    public abstract TreeNode2 descriptor();

    /** The serializer of the subtype with the given serial name, or null. */
    public abstract Serializer deserialize(Describable decoder, String serialName);

    /** The serializer of value's subtype, or null. */
    public abstract Serializer serialize(CanvasFactory encoder, Object value);

    public abstract KClass kClass();

    private Serializer findByValue(CanvasFactory encoder, Object value) {
        Serializer found = serialize(encoder, value);
        if (found == null) {
            // A null lookup means the runtime class has no serializer in this base's scope, so
            // writing stops before any structure is begun.
            throw new SerializationError("Serializer for subclass '" + value.getClass().getSimpleName()
                    + "' is not found in the polymorphic scope of '" + kClass().getSimpleName() + "'.");
        }
        return found;
    }

    private Serializer findByName(Describable decoder, String serialName) {
        Serializer found = deserialize(decoder, serialName);
        if (found == null) {
            throw new SerializationError("Serializer for subclass '" + serialName
                    + "' is not found in the polymorphic scope of '" + kClass().getSimpleName() + "'.");
        }
        return found;
    }

    /** Writes value as its subtype's name and content. */
    public final void write(CanvasFactory encoder, Object value) {
        TreeNode2 d = descriptor();
        Serializer actual = findByValue(encoder, value);
        CanvasFactory composite = encoder.beginStructure(d);
        // The name written comes from the found serializer's descriptor; read later passes it to
        // findByName to pick that serializer again.
        composite.encodeStringElement(d, 0, actual.getDescriptor().getName());
        composite.encodeSerializableElement(d, 1, actual, value);
        composite.endStructure(d);
    }

    /** Reads a subtype's name, then the value with that subtype's serializer. */
    public final Object read(DecoderInput decoder) {
        TreeNode2 d = descriptor();
        Describable composite = decoder.beginStructure(d);
        String serialName = null;
        Object value = null;
        // Elements are taken in whatever order the decoder reports until DECODE_DONE. A repeated
        // index 0 overwrites the name, and a repeated index 1 decodes again and replaces the
        // value.
        while (true) {
            int index = composite.decodeElementIndex(d);
            if (index == Describable.DECODE_DONE) {
                break;
            }
            if (index == 0) {
                serialName = composite.decodeStringElement(d, 0);
            } else if (index == 1) {
                // The value can only be decoded once its subtype name is known, so input that puts
                // element 1 before element 0 fails here.
                if (serialName == null) {
                    throw new SerializationError("Cannot read polymorphic value before its type token");
                }
                value = composite.decodeSerializableElement(d, 1, findByName(composite, serialName), null);
            } else {
                // Any index other than 0, 1 or DECODE_DONE is rejected rather than skipped.
                throw new UnknownFieldException(index);
            }
        }
        // If no element 1 was read, or it decoded to null, reading ends with an error naming the
        // last type read, which is null when none came. endStructure is then never called.
        if (value == null) {
            throw new SerializationError("Polymorphic value has not been read for class " + serialName);
        }
        composite.endStructure(d);
        return value;
    }

    /** This serializer as a project serializer. */
    public final Serializer asSerializer() {
        AbstractSerializer self = this;
        // The adapter captures this serializer and forwards each call to it, so it shares the
        // descriptor, write and read.
        return new Serializer() {
            @Override
            public TreeNode2 getDescriptor() {
                return self.descriptor();
            }

            @Override
            public void serialize(CanvasFactory encoder, Object value) {
                self.write(encoder, value);
            }

            @Override
            public Object deserialize(DecoderInput decoder) {
                return self.read(decoder);
            }
        };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // The kotlinx-facing methods only convert the descriptor, encoder or decoder through
        // SerialBridge and otherwise reuse descriptor, write and read.
        return SerialBridge.toReal(descriptor());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        write(SerialBridge.fromRealEncoder(encoder), value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return read(SerialBridge.fromRealDecoder(decoder));
    }

    /** The Java class of the base class. */
    protected final Class baseClass() {
        return JvmClassMappingKt.getJavaClass(kClass());
    }
}
