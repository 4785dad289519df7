/*
 * A single process-wide state, starting at oi1.DEFAULT, that any code may read or replace.
 */
package unnamed;

/** The font settings: {@link #selection} holds the chosen font (an {@link oi1}; observable state). */
public final class FontSettings {
    public static final SnapshotMutableState selection = new SnapshotMutableState(oi1.DEFAULT);

    private FontSettings() {
    }
}
