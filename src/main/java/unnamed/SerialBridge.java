/*
 * Converts values both ways between project serialization types and kotlinx.serialization types.
 * Each converter first checks whether the value is already a wrapper made by the opposite
 * direction and, if so, returns the wrapped object, so a round trip gives back the original
 * instead of a view of a view. Otherwise it builds a new view, which later calls unwrap again.
 * Most single-value converters map null to null; the array converters convert element by element.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Moves serialization values between the project's types and the served kotlinx.serialization
 * ones, so the kotlinx Json engine writes and reads JSON text for project serializers:
 * descriptors (TreeNode2 / SerialDescriptor), serializers (Serializer / KSerializer), encoders
 * (CanvasFactory / Encoder) and decoders (DecoderInput / Decoder). A value that was wrapped once is
 * unwrapped, never wrapped twice.
 */
public final class SerialBridge {
    /**
     * Shared empty arrays and one shared SkippingEncoder, so callers needing none do not allocate.
     */
    public static final Serializer[] NO_SERIALIZERS = new Serializer[0];
    public static final TreeNode2[] NO_DESCRIPTORS = new TreeNode2[0];
    public static final CanvasFactory NO_OP_ENCODER = new SkippingEncoder();

    private SerialBridge() {
    }

    // ---- descriptors ----

    public static SerialDescriptor toReal(TreeNode2 descriptor) {
        if (descriptor == null) {
            return null;
        }
        // A project node that wraps a kotlinx descriptor gives back that descriptor itself.
        if (descriptor instanceof RealDescriptorNode) {
            return ((RealDescriptorNode) descriptor).real;
        }
        if (descriptor instanceof DescriptorView) {
            // Unwraps to the inner node and converts again, so a DescriptorView over a
            // RealDescriptorNode still yields the kotlinx descriptor.
            return toReal(((DescriptorView) descriptor).node);
        }
        // Other nodes get a new view per call; view equality follows the node, so separate views
        // of one node still compare equal in kotlinx caches.
        return new SerialDescriptorView(descriptor);
    }

    public static vn4 fromReal(SerialDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor instanceof SerialDescriptorView) {
            // A view made by toReal returns its original node, passed through shortView so the
            // result is a vn4.
            return shortView(((SerialDescriptorView) descriptor).node);
        }
        return new RealDescriptorNode(descriptor);
    }

    /** The descriptor as a vn4 (itself when it is one). */
    public static vn4 shortView(TreeNode2 descriptor) {
        // Null passes through the cast unchanged.
        if (descriptor == null || descriptor instanceof vn4) {
            return (vn4) descriptor;
        }
        return new DescriptorView(descriptor);
    }

    // ---- serializers ----

    @SuppressWarnings("unchecked")
    public static KSerializer<Object> toK(Serializer serializer) {
        if (serializer == null) {
            return null;
        }
        if (serializer instanceof SerializerView) {
            // Unwraps a SerializerView to its kotlinx serializer; the unchecked cast only changes
            // the type argument.
            return (KSerializer<Object>) ((SerializerView) serializer).real;
        }
        return new KSerializerView(serializer);
    }

    @SuppressWarnings("unchecked")
    public static m82 fromK(KSerializer<?> serializer) {
        if (serializer == null) {
            return null;
        }
        // A KSerializerView is unwrapped only when its project serializer is an m82; otherwise the
        // kotlinx serializer, view or not, is wrapped in a new SerializerView.
        if (serializer instanceof KSerializerView) {
            Serializer project = ((KSerializerView) serializer).serializer;
            if (project instanceof m82) {
                return (m82) project;
            }
        }
        return new SerializerView((KSerializer<Object>) serializer);
    }

    public static Serializer[] fromK(KSerializer<?>[] serializers) {
        // Null elements stay null; a null array throws NullPointerException on the length read.
        Serializer[] result = new Serializer[serializers.length];
        for (int i = 0; i < serializers.length; i++) {
            result[i] = fromK(serializers[i]);
        }
        return result;
    }

    public static KSerializer<?>[] toK(Serializer[] serializers) {
        KSerializer<?>[] result = new KSerializer<?>[serializers.length];
        for (int i = 0; i < serializers.length; i++) {
            result[i] = toK(serializers[i]);
        }
        return result;
    }

    // ---- encoders ----

    /** A kotlinx Encoder and/or CompositeEncoder as a project encoder. */
    public static CanvasFactory fromRealEncoder(Object encoder) {
        if (encoder == null) {
            return null;
        }
        if (encoder instanceof RealEncoderView) {
            // Unwraps a view made by toRealEncoder back to its project encoder.
            return ((RealEncoderView) encoder).encoder;
        }
        // An object that is already a project encoder comes back as it is, before any wrapping.
        if (encoder instanceof CanvasFactory) {
            return (CanvasFactory) encoder;
        }
        // Otherwise EncoderAdapter wraps the kotlinx object, which may be an Encoder, a
        // CompositeEncoder or both.
        return new EncoderAdapter(encoder);
    }

    /** A project encoder as a kotlinx Encoder (which is also its CompositeEncoder). */
    public static Encoder toRealEncoder(Object encoder) {
        if (encoder == null) {
            return null;
        }
        // An adapter gives back its kotlinx Encoder when it holds one; one holding only a
        // composite encoder falls through to the next checks.
        if (encoder instanceof EncoderAdapter) {
            EncoderAdapter adapter = (EncoderAdapter) encoder;
            if (adapter.encoder != null) {
                return adapter.encoder;
            }
        }
        if (encoder instanceof Encoder) {
            return (Encoder) encoder;
        }
        // Anything else is cast to CanvasFactory, so an object that is neither throws
        // ClassCastException here.
        return new RealEncoderView((CanvasFactory) encoder);
    }

    public static CompositeEncoder toRealCompositeEncoder(Object encoder) {
        // This converter and its decoder twin have no null check: a null argument passes the cast
        // and is wrapped in a view.
        if (encoder instanceof EncoderAdapter && ((EncoderAdapter) encoder).composite != null) {
            return ((EncoderAdapter) encoder).composite;
        }
        if (encoder instanceof CompositeEncoder) {
            return (CompositeEncoder) encoder;
        }
        return new RealEncoderView((CanvasFactory) encoder);
    }

    // ---- decoders ----

    /** A kotlinx Decoder and/or CompositeDecoder as a project decoder. */
    public static TreeSource fromRealDecoder(Object decoder) {
        if (decoder == null) {
            return null;
        }
        // A RealDecoderView is unwrapped only when its project object is a TreeSource; other views
        // fall through and are wrapped again.
        if (decoder instanceof RealDecoderView && ((RealDecoderView) decoder).project instanceof TreeSource) {
            return (TreeSource) ((RealDecoderView) decoder).project;
        }
        if (decoder instanceof TreeSource) {
            return (TreeSource) decoder;
        }
        return new DecoderAdapter(decoder);
    }

    /** A project decoder as a kotlinx Decoder (which is also its CompositeDecoder). */
    public static Decoder toRealDecoder(Object decoder) {
        if (decoder == null) {
            return null;
        }
        // An adapter without a kotlinx Decoder falls through to the checks below.
        if (decoder instanceof DecoderAdapter && ((DecoderAdapter) decoder).decoder != null) {
            return ((DecoderAdapter) decoder).decoder;
        }
        if (decoder instanceof Decoder) {
            return (Decoder) decoder;
        }
        // No cast happens here, so any remaining object, including a project decoder, becomes a
        // view.
        return new RealDecoderView(decoder);
    }

    public static CompositeDecoder toRealCompositeDecoder(Object decoder) {
        if (decoder instanceof DecoderAdapter && ((DecoderAdapter) decoder).composite != null) {
            return ((DecoderAdapter) decoder).composite;
        }
        if (decoder instanceof CompositeDecoder) {
            return (CompositeDecoder) decoder;
        }
        return new RealDecoderView(decoder);
    }
}
