/*
 * Holds one kotlinx serializer in a public final field, with no other behaviour.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** A contextual serializer taking no type arguments (kotlinx's ContextualProvider.Argless). */
public final class SerializerAdapter {
    public final KSerializer serializer;

    public SerializerAdapter(KSerializer serializer) {
        this.serializer = serializer;
    }
}
