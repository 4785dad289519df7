/*
 * Lists the snapping granularities a drag update is tagged with; SelectionController stores the
 * one it receives.
 */
package unnamed;

/**
 * How a text selection snaps while it is dragged (Compose's SelectionAdjustment): by character,
 * word or paragraph. Passed through to {@link SelectionController#updateSelection}.
 */
public enum SelectionAdjustment {
    None,
    Character,
    Word,
    Paragraph,
    CharacterWithWordAccelerate
}
