/*
 * Names TextAlign values; the int is passed straight to TextAlignValue.
 */
package unnamed;

/** TextAlign under this name ({@code new ClickAction(3)} = Center); see {@link TextAlignValue}. */
public final class ClickAction extends TextAlignValue {
    public ClickAction(int value) {
        super(value);
    }
}
