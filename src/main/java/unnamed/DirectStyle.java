/*
 * Wraps one StyleValue as a StyleSource without changing it.
 */
package unnamed;

/** A style given as it is. */
public final class DirectStyle implements StyleSource {
    public final StyleValue style;

    public DirectStyle(StyleValue style) {
        this.style = style;
    }
}
