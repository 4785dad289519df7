/*
 * serializer converts UserSerializer's kotlinx serializer through SerialBridge each time it is
 * called and keeps no cached copy.
 */
package unnamed;

/** User's companion: its serializer. */
public final class asId {
    public Serializer serializer() {
        return SerialBridge.fromK(UserSerializer.INSTANCE);
    }
}
