/*
 * Base of the element tree whose text form is delegated: toString converts the element through
 * JsonStreams.toReal and prints the result.
 */
package unnamed;

/**
 * A JSON element (kotlinx.serialization.json JsonElement) of the project's element tree, under
 * its short name; every element class extends it. Its text is that of the served kotlinx element
 * it converts to.
 */
public abstract class c72 extends SerializableHolder {

    @Override
    public String toString() {
        return JsonStreams.toReal(this).toString();
    }
}
