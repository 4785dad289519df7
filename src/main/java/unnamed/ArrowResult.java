/*
 * The abstract base for arrow match outcomes. Its protected constructor limits creation to
 * subclasses.
 */
package unnamed;

/**
 * What matching an arrow at a position gave: {@link ArrowFound} (with the index just past it),
 * {@link NotFound} (too little text to tell yet) or {@link Missing} (no arrow there).
 */
public abstract class ArrowResult {
    protected ArrowResult() {
    }
}
