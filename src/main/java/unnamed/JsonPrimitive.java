package unnamed;

/** Another name for a JSON primitive of the project's tree ({@link PrimitiveNode}). */
public interface JsonPrimitive extends JsonElement {
    /** The value as text: a string without quotes, a number or boolean as written, "null". */
    String getContent();
}
