package unnamed;

/** Another name for a JSON object of the project's tree ({@link ObjectNode}, a read-only Map). */
public interface JsonObject extends JsonElement {
}
