/*
 * Keeps the gantt parts under their own names and also passes them to ImageAction as elements,
 * tracks and span.
 */
package unnamed;

import java.util.*;

/**
 * A Mermaid gantt IR: sections ({@link SectionEntry}), tasks ({@link TimeElement}), the overall time
 * range, title, source language, style hints. It is a time-based IR ({@link ImageAction}: elements =
 * tasks, tracks = sections, span = range), so the time layout lays it out.
 */
public class ClusterBatch extends ImageAction {
    public final List sections;
    public final List tasks;
    public final TimeRange range;

    public ClusterBatch(List sections, List tasks, TimeRange range, String title, DiagramType type, DiagramStyle style) {
        // The lists and range handed to the superclass are the same objects kept here, so a change
        // shows under both names.
        super(sections, tasks, range, title, type, style);
        this.sections = sections;
        this.tasks = tasks;
        this.range = range;
    }
}
