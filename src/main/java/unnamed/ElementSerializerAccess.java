/*
 * Returns the shared ElementSerializer.INSTANCE as its m82 serializer.
 */
package unnamed;

public final class ElementSerializerAccess {
    public final m82 serializer() {
        return ElementSerializer.INSTANCE;
    }
}
