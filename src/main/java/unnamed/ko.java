/*
 * Builds a spaced arrangement by passing the SPACED mode, the gap in dp and the group alignment to
 * ArrangementSpec.
 */
package unnamed;

/** Short name for a spaced arrangement (Compose's Arrangement.SpacedAligned): a gap in dp and a group alignment. */
public final class ko extends ArrangementSpec {
    public ko(float space, Object alignment) {
        super(SPACED, space, alignment);
    }
}
