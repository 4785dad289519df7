package unnamed;

/** A serializer as the models' encode calls name it (kotlinx's SerializationStrategy); ModelSerializer is one. */
public interface EncodeStrategy extends Serializer {
}
