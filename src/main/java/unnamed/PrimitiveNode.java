package unnamed;

/**
 * A JSON primitive (kotlinx.serialization.json JsonPrimitive): a literal or JsonNull. asString is
 * its content, the text without quotes.
 */
public abstract class PrimitiveNode extends c72 implements JsonPrimitive {

    public abstract String asString();

    /** True when the content is a JSON string (written quoted). */
    public boolean isString() {
        return false;
    }

    public final String getContent() {
        return asString();
    }

    @Override
    public String toString() {
        return asString();
    }
}
