package unnamed;

/**
 * A singleton value serialized as an empty structure (a Kotlin object with an object serializer,
 * LazyDescriptor).
 */
public interface SerialObject {
}
