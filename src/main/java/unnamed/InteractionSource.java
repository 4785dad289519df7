/*
 * Holds only the rectangle and does no checking itself; whatever reads interactions tests offsets
 * against it.
 */
package unnamed;

/**
 * The area a gesture predicate accepts pointers in (PredicateFunction kind 1): interactions is the
 * rectangle; an Offset inside it is accepted.
 */
public final class InteractionSource {
    public final BoundsRect interactions;

    public InteractionSource(BoundsRect interactions) {
        this.interactions = interactions;
    }
}
