/*
 * Stores its kind and ignores every click, so setting it as the listener is enough to swallow
 * clicks on a citation mark.
 */
package unnamed;

/**
 * A link click listener that takes the click without acting on it (kind 2: a citation mark, which
 * carries no target; taking the click keeps it from being opened as a URL).
 */
public final class y6 implements LinkListener {
    public final int kind;

    public y6(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(Object link) {
        // A citation has nothing to open; the click is consumed here.
    }
}
