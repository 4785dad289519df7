package unnamed;

/**
 * Another name for an element of the project's JSON tree ({@link SerializableHolder}, which
 * implements it); not kotlinx's JsonElement.
 */
public interface JsonElement {
}
