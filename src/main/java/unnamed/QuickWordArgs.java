/*
 * Route value wrapping the quick word to edit; equality, hash and text go by the wrapped item
 * alone, and two null items count as equal.
 */
package unnamed;

/**
 * The quick-word editor's route and arguments: opened on the navigation stack with the quick word
 * to change, or null to make a new one (the editor view model is made with it).
 */
public final class QuickWordArgs extends WordSelection {
    public QuickWordArgs(QuickWord item) {
        super(item);
    }

    @Override
    public boolean equals(Object other) {
        // Only another QuickWordArgs can be equal, even when a plain WordSelection holds the same
        // item.
        return other instanceof QuickWordArgs && java.util.Objects.equals(((QuickWordArgs) other).item, item);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(item);
    }

    @Override
    public String toString() {
        return "QuickWordArgs(" + item + ")";
    }
}
