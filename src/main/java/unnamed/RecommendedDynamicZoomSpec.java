/*
 * Wraps a qw5 delegate. Equality, hash and text all follow the delegate, and any other type,
 * including null, is unequal.
 */
package unnamed;

public final class RecommendedDynamicZoomSpec {
    public final qw5 delegate;

    public RecommendedDynamicZoomSpec(qw5 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RecommendedDynamicZoomSpec) {
            return this.delegate.equals(((RecommendedDynamicZoomSpec) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return "RecommendedDynamicZoomSpec(delegate=" + this.delegate + ")";
    }
}
