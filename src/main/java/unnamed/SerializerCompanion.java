/*
 * Returns whatever TypeSerializer SerializerSingletons.INSTANCE currently holds.
 */
package unnamed;

public final class SerializerCompanion {
    public final TypeSerializer serializer() {
        return SerializerSingletons.INSTANCE;
    }
}
