/*
 * Supplies JsonValueSerializer.INSTANCE as this type's serializer.
 */
package unnamed;

// 序列化持有者
public final class SerializerHolder {
    public final TypeSerializer serializer() {
        return JsonValueSerializer.INSTANCE;
    }
}
