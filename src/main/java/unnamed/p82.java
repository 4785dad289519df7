package unnamed;

import kotlin.reflect.KVariance;

/** A type argument (kotlin KTypeProjection) of an {@link n82}: its variance and type b (null for a star projection). */
public final class p82 {
    public final KVariance variance;
    public final n82 b;

    public p82(KVariance variance, n82 type) {
        this.variance = variance;
        this.b = type;
    }

    @Override
    public String toString() {
        return b == null ? "*" : String.valueOf(b);
    }
}
