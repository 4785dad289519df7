/*
 * Wraps kotlinx's module builder and its built module in one class, and each instance is in one of
 * two states. The public constructor gives a building instance, with builder set and module null.
 * build() returns a new built instance, with builder null and module set. contextual and
 * registerDefault need a building instance. include needs a built source and a building target,
 * because each of these methods reads the field the other state leaves null.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.modules.SerializersModule;

/**
 * A serializers module being built, or built (kotlinx.serialization's SerializersModuleBuilder /
 * SerializersModule under one name): contextual and registerDefault add to the kotlinx builder,
 * build() gives the built module (in module), include(target) copies it into another builder.
 */
public final class SerializersModuleBuilder {
    public final kotlinx.serialization.modules.SerializersModuleBuilder builder;
    public final SerializersModule module;

    public SerializersModuleBuilder() {
        this(new kotlinx.serialization.modules.SerializersModuleBuilder(), null);
    }

    private SerializersModuleBuilder(kotlinx.serialization.modules.SerializersModuleBuilder builder, SerializersModule module) {
        this.builder = builder;
        this.module = module;
    }

    /** Registers serializer as the contextual serializer of kClass. */
    public static void contextual(SerializersModuleBuilder target, KClass kClass, SerializerAdapter serializer) {
        target.builder.contextual(stdlibClass(kClass), serializer.serializer);
    }

    /** The stdlib's KClass for kClass's Java class, so lookups by a value's class find the entry. */
    private static KClass stdlibClass(KClass kClass) {
        // Goes from the KClass to its Java class and back through the stdlib reflection factory.
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass));
    }

    /** Registers the contextual serializer of a generic kClass, made from its type arguments' serializers. */
    public void registerDefault(KClass kClass, DefaultFactory factory) {
        builder.contextual(stdlibClass(kClass), factory);
    }

    public SerializersModuleBuilder build() {
        // This building instance keeps its builder, while the returned instance holds only the
        // module.
        return new SerializersModuleBuilder(null, builder.build());
    }

    /** Copies this built module into target. */
    public void include(SerializersModuleBuilder target) {
        target.builder.include(module);
    }
}
