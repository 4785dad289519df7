/*
 * Builds one serializers module at class load and exposes it as serializersModule. One module maps
 * Bundle to a contextual serializer and gives BundleHolder a default factory. A second module does
 * the same for Size and SizeF, with a default factory for SparseArray. A fresh builder is passed
 * to include on each built module and is then built into the shared field.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

public abstract class BundleSerializersModules {
    public static final SerializersModuleBuilder serializersModule;

    static {
        SerializersModuleBuilder serializersModuleBuilder = new SerializersModuleBuilder();
        BundleValueSerializer bundleValueSerializer = BundleValueSerializer.INSTANCE;
        // Bundle values resolve contextually through BundleValueSerializer wrapped in a
        // SerializerAdapter, while BundleHolder falls back to DefaultFactory(28).
        SerializersModuleBuilder.contextual(serializersModuleBuilder, ReflectionFactoryHolder.getOrCreateKotlinClass(Bundle.class), new SerializerAdapter(bundleValueSerializer));
        serializersModuleBuilder.registerDefault(ReflectionFactoryHolder.getOrCreateKotlinClass(BundleHolder.class), new DefaultFactory(28));
        SerializersModuleBuilder moduleBuilder = serializersModuleBuilder.build();
        SerializersModuleBuilder serializersModuleBuilder2 = new SerializersModuleBuilder();
        SizeSerializer sizeSerializer = SizeSerializer.INSTANCE;
        // Size and SizeF each get their own singleton serializer, adapted the same way as Bundle
        // above.
        SerializersModuleBuilder.contextual(serializersModuleBuilder2, ReflectionFactoryHolder.getOrCreateKotlinClass(Size.class), new SerializerAdapter(sizeSerializer));
        SizeFSerializer sizeFSerializer = SizeFSerializer.INSTANCE;
        SerializersModuleBuilder.contextual(serializersModuleBuilder2, ReflectionFactoryHolder.getOrCreateKotlinClass(SizeF.class), new SerializerAdapter(sizeFSerializer));
        serializersModuleBuilder2.registerDefault(ReflectionFactoryHolder.getOrCreateKotlinClass(SparseArray.class), new DefaultFactory(29));
        SerializersModuleBuilder builder = serializersModuleBuilder2.build();
        SerializersModuleBuilder serializersModuleBuilder3 = DefaultModules.INSTANCE;
        SerializersModuleBuilder serializersModuleBuilder4 = new SerializersModuleBuilder();
        // Both include calls must run before the final build so that the published module covers
        // the registrations from both groups.
        moduleBuilder.include(serializersModuleBuilder4);
        builder.include(serializersModuleBuilder4);
        serializersModule = serializersModuleBuilder4.build();
    }
}
