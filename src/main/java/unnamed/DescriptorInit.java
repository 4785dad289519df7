/*
 * Supplies descriptor-building steps chosen by kind, used either as a lazy initializer (get) or as
 * a builder action (invoke). Kind 3 through get builds an object descriptor that takes its
 * annotations from the owning LazyDescriptor. Kind 5 through invoke registers the five JsonElement
 * subtype elements on a builder. Any other kind throws in whichever method is called.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Descriptor-building lambdas, by kind. As a builder action (Function1 over a
 * DescriptorBuilder): 5 adds the JsonElement subtypes' elements. As a lazy initializer
 * (ImageStore): 3 builds the object descriptor of a LazyDescriptor (name and annotations).
 */
public final class DescriptorInit implements ImageStore, Function1<Object, Object> {
    public final int kind;
    public final String name;
    public final Object owner;

    public DescriptorInit(int kind) {
        this(kind, null, null);
    }

    public DescriptorInit(int kind, String name, Object owner) {
        this.kind = kind;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3: {
                // For kind 3, owner must be a LazyDescriptor, otherwise the cast throws
                // ClassCastException.
                LazyDescriptor serializer = (LazyDescriptor) owner;
                // The builder step copies the owner's annotations onto the builder when the
                // descriptor is built, so the built descriptor carries them.
                return ControllerKt.buildDescriptor(name, SerialKinds.OBJECT, SerialBridge.NO_DESCRIPTORS, builder -> {
                    ((DescriptorBuilder) builder).annotations = (List) serializer.annotations;
                    return Unit.INSTANCE;
                });
            }
            default:
                throw new IllegalStateException("No initializer of kind " + kind);
        }
    }

    @Override
    public Object invoke(Object builderObject) {
        DescriptorBuilder builder = (DescriptorBuilder) builderObject;
        switch (kind) {
            case 5:
                // Each subtype's descriptor sits behind a DeferredDescriptor supplier, so the
                // serializer is asked for it only when the element descriptor is used. The builder
                // rejects repeated names, so running kind 5 twice on one builder throws on
                // "JsonPrimitive".
                builder.element("JsonPrimitive", new DeferredDescriptor(() -> PrimitiveNodeSerializer.INSTANCE.getDescriptor()));
                builder.element("JsonNull", new DeferredDescriptor(() -> NullLiteralSerializer.INSTANCE.getDescriptor()));
                builder.element("JsonLiteral", new DeferredDescriptor(() -> JsonLiteralSerializer.a.e()));
                builder.element("JsonObject", new DeferredDescriptor(() -> ObjectNodeSerializer.INSTANCE.getDescriptor()));
                builder.element("JsonArray", new DeferredDescriptor(() -> ArrayNodeSerializer.INSTANCE.getDescriptor()));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No builder action of kind " + kind);
        }
    }
}
