package unnamed;

/**
 * Another name for {@link Serializer}, used by the primitive and JsonNull serializers.
 */
public interface ValueSerializer extends Serializer {
}
