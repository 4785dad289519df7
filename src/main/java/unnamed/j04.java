/*
 * Adapts a kotlinx PolymorphicSerializer for the given base class into SerializerView, so it can
 * be passed wherever project serializers are expected.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;

/** The polymorphic serializer of a base class (kotlinx PolymorphicSerializer) as a project serializer. */
public final class j04 extends SerializerView {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public j04(KClass baseClass) {
        super((KSerializer) new PolymorphicSerializer(baseClass));
    }
}
