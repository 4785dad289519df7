/*
 * Lets callers ask with either direction type. Each default resolve casts the direction to the
 * other type and calls that overload, so an implementation must override at least one resolve, and
 * the direction must implement both types. locate only forwards to resolve.
 */
package unnamed;

/**
 * Where a rectangle lies for a layout of a given size (packed Size) and direction. Implementations
 * give {@code resolve} with either direction name; {@link #locate} is the same question.
 */
public interface BoundsSpec {
    default BoundsRect resolve(long size, LayoutDirection direction) {
        return resolve(size, (DirectionMode) direction);
    }

    default BoundsRect resolve(long size, DirectionMode direction) {
        return resolve(size, (LayoutDirection) direction);
    }

    default BoundsRect locate(long size, LayoutDirection direction) {
        return resolve(size, direction);
    }

    default BoundsRect locate(long size, LayoutDir direction) {
        return resolve(size, (LayoutDirection) direction);
    }
}
