/*
 * Holds a ditaa parser's line state: its art lines, its handwritten switch and its diagnostics,
 * which are reachable through holder and cleared together by reset.
 */
package unnamed;

/**
 * The line state of the PlantUML ditaa renderer ({@link PlantUmlDiagramRenderer}): a
 * {@link DitaaParser} (the art lines read so far and the handwritten switch, from skinparam
 * handwritten) whose line bookkeeping and diagnostics are its holder. The renderer's snapshot
 * references are DiagramFactory kinds 17 (boxes and links read off the character grid) and 18
 * (the diagnostics).
 */
public class PlantUmlState extends DitaaParser {
    /**
     * Refers to the same object as the inherited diagnostics, so resetting through holder clears
     * the parser's own diagnostics.
     */
    public final MultiHolder holder = this.diagnostics;

    /** Forgets the lines, the switch and the diagnostics. */
    public final void reset() {
        this.holder.reset();
        this.lines.clear();
        this.handwritten = false;
    }
}
