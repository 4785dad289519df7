/*
 * Singleton serializer for ZqPayload that forwards descriptor, deserialize and serialize to a
 * DelegateSerializer, which is obtained lazily when first needed.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlin.Lazy;

public final class ZqSerializer extends AbstractSerializer {
    public static final ZqSerializer INSTANCE;
    public static final Lazy serializerDelegate;

    static {
        ZqSerializer zqSerializer = new ZqSerializer();
        INSTANCE = zqSerializer;
        serializerDelegate = CopyMap.lazy(LazyMode.PUBLICATION, Initializers.serializer);
    }

    @Override
    public final TreeNode2 descriptor() {
        return ((DelegateSerializer) serializerDelegate.getValue()).descriptor();
    }

    @Override
    public final Serializer deserialize(Describable decoder, String str) {
        return ((DelegateSerializer) serializerDelegate.getValue()).deserialize(decoder, str);
    }

    @Override
    public final Serializer serialize(CanvasFactory encoder, Object obj) {
        ZqPayload zqPayload = (ZqPayload) obj;
        // A value that is not a ZqPayload fails with ClassCastException, and null fails with
        // NullPointerException, before anything is delegated.
        zqPayload.getClass();
        return ((DelegateSerializer) serializerDelegate.getValue()).serialize(encoder, zqPayload);
    }

    @Override
    public final KClass kClass() {
        // The reported class is ZqPayload's Kotlin class, the type this serializer handles.
        return ReflectionFactoryHolder.getOrCreateKotlinClass(ZqPayload.class);
    }
}
