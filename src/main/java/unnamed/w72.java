/*
 * Validates each polymorphic subclass registration that a serializers module reports to it,
 * throwing IllegalArgumentException when the subclass serializer's kind or property names clash
 * with the JSON settings held in configuration. Only polymorphic performs checks; contextual and
 * the two default-provider callbacks accept anything. The module makes one polymorphic call per
 * registered subclass, and each call checks that subclass on its own.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.modules.SerializersModuleCollector;

/**
 * Checks a serializers module against a JSON format's settings (kotlinx's
 * JsonSerializersModuleValidator): unless array polymorphism is used, a polymorphic subclass must
 * be a concrete class kind and must have no property named like the class discriminator.
 */
public final class w72 implements SerializersModuleCollector {
    public final x62 configuration;

    public w72(x62 configuration) {
        this.configuration = configuration;
    }

    @Override
    public void contextual(KClass kClass, Function1 provider) {
    }

    @Override
    public void polymorphic(KClass baseClass, KClass actualClass, KSerializer actualSerializer) {
        SerialDescriptor descriptor = actualSerializer.getDescriptor();
        SerialKind kind = descriptor.getKind();
        String name = JvmClassMappingKt.getJavaClass(actualClass).getName();
        // Polymorphic and contextual serializers never qualify as subclasses, whatever the
        // configuration, which is why this check runs before the h shortcut.
        if (kind instanceof PolymorphicKind || kind == SerialKind.CONTEXTUAL.INSTANCE) {
            throw new IllegalArgumentException("Serializer for " + name + " can't be registered as a subclass for polymorphic "
                    + "serialization because its kind " + kind + " is not concrete. To work with multiple hierarchies, register "
                    + "it as a base class.");
        }
        // With h set, only the concreteness check above applies; primitive and enum kinds and
        // discriminator name clashes are then accepted.
        if (configuration.h) {
            return;
        }
        // A primitive or enum value is not written as an object, so it has no place for a
        // discriminator property.
        if (kind instanceof PrimitiveKind || kind == SerialKind.ENUM.INSTANCE) {
            throw new IllegalArgumentException("Serializer for " + name + " of kind " + kind + " cannot be serialized "
                    + "polymorphically with class discriminator.");
        }
        // Scans every element name of the descriptor against g, the discriminator key; for example
        // g "kind" and a property also named "kind" would put the same key twice in one JSON
        // object.
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            if (descriptor.getElementName(i).equals(configuration.g)) {
                throw new IllegalArgumentException("Polymorphic serializer for " + name + " has property '" + configuration.g
                        + "' that conflicts with JSON class discriminator. You can either change class discriminator in "
                        + "JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism");
            }
        }
    }

    @Override
    public void polymorphicDefaultSerializer(KClass baseClass, Function1 defaultSerializerProvider) {
    }

    @Override
    public void polymorphicDefaultDeserializer(KClass baseClass, Function1 defaultDeserializerProvider) {
    }
}
