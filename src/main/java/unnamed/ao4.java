/*
 * Wraps a kotlinx SerializersModule for code that uses this program's Serializer type. The
 * constructor scans the module's registrations once and caches in a whether any contextual
 * serializer targets an interface. h looks up a contextual serializer, converting the argument
 * serializers to kotlinx form and the result back through SerialBridge. g hands the module's
 * registrations to a caller's collector.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleCollector;

/**
 * A serializers module (kotlinx SerializersModule) as the serializer lookup reads it: h = the
 * contextual serializer of a class for given argument serializers, g = dumpTo(collector), a =
 * whether some contextual serializer is registered for an interface.
 */
public class ao4 {
    public final SerializersModule module;
    public final boolean a;

    public ao4(SerializersModule module) {
        this.module = module;
        // The anonymous collector cannot assign a local variable, so it writes the answer into
        // this one-element array.
        boolean[] found = {false};
        // Only the contextual callback is checked; the polymorphic callbacks are empty, so those
        // registrations never affect a.
        module.dumpTo(new SerializersModuleCollector() {
            @Override
            public void contextual(KClass kClass, Function1 provider) {
                // Only a class that is an interface counts. One match is enough, and later entries
                // never reset the flag to false.
                if (JvmClassMappingKt.getJavaClass(kClass).isInterface()) {
                    found[0] = true;
                }
            }

            @Override
            public void polymorphic(KClass baseClass, KClass actualClass, KSerializer actualSerializer) {
            }

            @Override
            public void polymorphicDefaultSerializer(KClass baseClass, Function1 defaultSerializerProvider) {
            }

            @Override
            public void polymorphicDefaultDeserializer(KClass baseClass, Function1 defaultDeserializerProvider) {
            }
        });
        // A SerializersModule cannot change after it is built, so scanning once here keeps a
        // correct for this wrapper's lifetime.
        this.a = found[0];
    }

    /** getContextual(kClass, typeArgumentsSerializers), or null. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public m82 h(KClass kClass, List<? extends Serializer> typeArgumentsSerializers) {
        // Every entry is cast to Serializer and converted, so a list holding anything else fails
        // with ClassCastException before the lookup.
        List<KSerializer<?>> real = new ArrayList<>();
        for (Object s : typeArgumentsSerializers) {
            real.add(SerialBridge.toK((Serializer) s));
        }
        KSerializer found = module.getContextual(kClass, real);
        // When nothing is registered for kClass, the result is null, and null is answered without
        // conversion.
        return found == null ? null : SerialBridge.fromK(found);
    }

    /** dumpTo: hands every registration to {@code collector} (a kotlinx SerializersModuleCollector). */
    public void g(Object collector) {
        // The cast means that anything other than a SerializersModuleCollector fails here before
        // any registration is handed over.
        module.dumpTo((SerializersModuleCollector) collector);
    }
}
