/*
 * Builds an ArrangementSpec of the SPACED kind from the given gap and alignment.
 */
package unnamed;

/** A name for a spaced arrangement (Compose's Arrangement.SpacedAligned): gap in dp and a group alignment function. */
public final class SpacedArrangement extends ArrangementSpec {
    public SpacedArrangement(float space, Object alignment) {
        super(SPACED, space, alignment);
    }
}
