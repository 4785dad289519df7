/*
 * Holds a callback and the string to hand it. On every click the stored string, not the clicked
 * link, goes to callback.f, and the same code serves both kinds.
 */
package unnamed;

/**
 * A link's click listener handing a string to a callback: kind 0 a link's target (onLinkClick),
 * kind 1 a footnote's label (onFootnoteClick).
 */
public final class y02 implements LinkListener {
    public final lm1 callback;
    public final String value;
    public final int kind;

    public y02(lm1 callback, String value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(Object link) {
        callback.f(value);
    }
}
