/*
 * Thin subclass that builds a TextAlignValue from its int value.
 */
package unnamed;

/** TextAlign under its short name ({@code new t65(3)} = Center); see {@link TextAlignValue}. */
public final class t65 extends TextAlignValue {
    public t65(int value) {
        super(value);
    }
}
