/*
 * Holds the pair of functions that map an animated value to its vector form and back; they are raw
 * Function1 values, so callers cast the results themselves.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Converts an animated value to its animation vector and back (Compose's TwoWayConverter):
 * toVector gives an {@link AnimationVector}, fromVector the value again.
 */
@SuppressWarnings("rawtypes")
public final class VectorConverter {
    public final Function1 toVector;
    public final Function1 fromVector;

    public VectorConverter(Function1 toVector, Function1 fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
