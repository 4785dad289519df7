/*
 * A content node that holds a non-null string, which is empty when built without arguments.
 */
package unnamed;

public final class TextValue extends ContentNode {

    public final String text;

    public TextValue(String text) {
        super();
        text.getClass();
        this.text = text;
    }

    public TextValue() {
        this("");
    }
}
