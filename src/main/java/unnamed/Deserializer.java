package unnamed;

/**
 * A serializer looked up for reading a type (kotlinx DeserializationStrategy as the files name it):
 * what SerializerLookup.serializer returns. Every kotlinx serializer seen as a project one
 * (SerializerView) is one.
 */
public interface Deserializer extends Serializer {
}
