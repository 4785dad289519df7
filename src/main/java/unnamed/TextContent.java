/*
 * getText returns the public, mutable text field as it was last assigned.
 */
package unnamed;

public final class TextContent extends zz1 {
    public String text;

    @Override
    public final String getText() {
        return this.text;
    }
}
