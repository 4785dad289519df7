package unnamed;

import java.util.List;

/**
 * The quadrant chart IR as the quadrant layout (DiagramRenderer3 kind 7) reads it: title and
 * points ({@link QuadrantPoint}). {@link LabeledPointsDiagram} (the full IR) extends it.
 */
public abstract class QuadrantModel {
    public final String title;
    public final List points;

    protected QuadrantModel(String title, List points) {
        this.title = title;
        this.points = points;
    }
}
