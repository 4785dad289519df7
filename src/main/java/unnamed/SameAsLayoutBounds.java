/*
 * Stateless singleton whose resolved bounds start at offset zero and span the full layout size,
 * whatever the layout direction; every instance is equal to every other and shares one fixed hash.
 */
package unnamed;

public final class SameAsLayoutBounds implements BoundsSpec {
    public static final SameAsLayoutBounds INSTANCE = new SameAsLayoutBounds();

    @Override
    public final BoundsRect resolve(long layoutSize, DirectionMode layoutDirection) {
        return BoundsFactory.create(0L, layoutSize);
    }

    @Override
    public final String toString() {
        return "SameAsLayoutBounds";
    }

    @Override
    public final int hashCode() {
        return 807724423;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SameAsLayoutBounds);
    }
}
