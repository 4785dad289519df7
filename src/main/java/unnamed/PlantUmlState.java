package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The line state of the PlantUML ditaa renderer ({@link PlantUmlDiagramRenderer}): the art lines
 * read so far, the handwritten switch (skinparam handwritten) and the line bookkeeping with its
 * diagnostics. snapshot() reads boxes and links off the character grid ({@link PlantUmlDitaa}'s
 * grid reading) and adds "plantuml.ditaa.handwritten" to the style hints, which the renderer's
 * prepare step turns into its sketchy look.
 */
public class PlantUmlState {
    public final MultiHolder holder = new MultiHolder(0);
    public final ArrayList<String> lines = new ArrayList<>();
    public boolean handwritten;

    /** The graph IR of the art so far (ditaa boxes as nodes with their grid cells, links as edges). */
    public final DeploymentDiagram snapshot() {
        return PlantUmlDitaa.snapshotOf(this.lines,
                Collections.singletonMap("plantuml.ditaa.handwritten", String.valueOf(this.handwritten)));
    }

    /** The diagnostics reported so far. */
    public final List diagnosticsSnapshot() {
        return this.holder.snapshot();
    }

    /** Forgets the lines, the switch and the diagnostics. */
    public final void reset() {
        this.holder.reset();
        this.lines.clear();
        this.handwritten = false;
    }
}
