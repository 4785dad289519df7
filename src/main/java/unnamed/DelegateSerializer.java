/*
 * Resolves a polymorphic base type's subtype serializers from two registries that register fills:
 * one keyed by class, used when writing, and one keyed by serial name, used when reading. The
 * descriptor is built once in the constructor as an open polymorphic structure with a string
 * "type" element and a contextual "value" element named after the base class. Registration and
 * both lookups synchronize on the instance, so they can run from several threads.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * A polymorphic serializer for one base class whose subtypes register their serializers (kotlinx
 * PolymorphicSerializer with its module entries): the subtype serializer is found by the value's
 * class or by serial name.
 */
public final class DelegateSerializer extends AbstractSerializer {
    public final Class base;
    private final DescriptorImpl descriptor;
    private final Map<Class, Serializer> byClass = new LinkedHashMap<>();
    private final Map<String, Serializer> byName = new LinkedHashMap<>();

    public DelegateSerializer(Class base) {
        this.base = base;
        String baseName = base.getName();
        this.descriptor = ControllerKt.buildDescriptor("kotlinx.serialization.Polymorphic", SerialKinds.OPEN, SerialBridge.NO_DESCRIPTORS, b -> {
            DescriptorBuilder builder = (DescriptorBuilder) b;
            builder.element("type", StringSerializer.descriptor);
            // The inner name embeds the base class name; a base com.x.Shape gives
            // "kotlinx.serialization.Polymorphic<com.x.Shape>".
            builder.element("value", ControllerKt.buildDescriptor("kotlinx.serialization.Polymorphic<" + baseName + ">", SerialKinds.CONTEXTUAL));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Registers the serializer of a subtype of the base class. */
    public synchronized DelegateSerializer register(Class subclass, Serializer serializer) {
        // Rejects classes outside the hierarchy; for example, registering String against a base of
        // Number throws.
        if (!base.isAssignableFrom(subclass)) {
            throw new IllegalArgumentException(subclass.getName() + " is not a subtype of " + base.getName());
        }
        // Registering the same class or the same serial name again replaces the earlier serializer
        // in that map.
        byClass.put(subclass, serializer);
        byName.put(serializer.getDescriptor().getName(), serializer);
        return this;
    }

    @Override
    public TreeNode2 descriptor() {
        return descriptor;
    }

    @Override
    public synchronized Serializer deserialize(Describable decoder, String serialName) {
        // An unknown serial name returns null.
        return byName.get(serialName);
    }

    @Override
    public synchronized Serializer serialize(CanvasFactory encoder, Object value) {
        // Walks up the superclass chain, so a subclass without its own entry uses its nearest
        // registered ancestor. Interfaces are not checked, a null result means nothing matched,
        // and a null value throws NullPointerException.
        for (Class c = value.getClass(); c != null; c = c.getSuperclass()) {
            Serializer found = byClass.get(c);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public KClass kClass() {
        return Reflection.getOrCreateKotlinClass(base);
    }
}
