package unnamed;

/**
 * Always hands back the shared PathBase.INSTANCE as the serializer.
 */
public final class PathSerializerAccess {
    public final m82 serializer() {
        return PathBase.INSTANCE;
    }
}
