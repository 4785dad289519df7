package unnamed;

/**
 * Another name for {@link Serializer} (the project's KSerializer): companions typed this way hand
 * back serializers such as JsonElementSerializer. It declares nothing of its own.
 */
public interface TypeSerializer {
}
