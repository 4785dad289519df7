/*
 * Immutable pair of two Layout2 values, fit and rest, with value equality over both, a hash of fit
 * times 31 plus rest, and a readable toString.
 */
package unnamed;

public final class SplitResult {
    public final Layout2 fit;
    public final Layout2 rest;

    public SplitResult(Layout2 fit, Layout2 rest) {
        this.fit = fit;
        this.rest = rest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Both fields are dereferenced here and in hashCode, so a null fit or rest throws
            // NullPointerException.
            return (other instanceof SplitResult) && this.fit.equals(((SplitResult) other).fit) && this.rest.equals(((SplitResult) other).rest);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rest.hashCode() + (this.fit.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SplitResult(fit=" + this.fit + ", rest=" + this.rest + ")";
    }
}
