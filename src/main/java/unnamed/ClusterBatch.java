package unnamed;

import java.util.*;

/** A gantt IR: sections, tasks, the overall time range, title, source language, style hints. */
public class ClusterBatch implements DiagramIR {
    public final List sections;
    public final List tasks;
    public final TimeRange range;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public ClusterBatch(List sections, List tasks, TimeRange range, String title, DiagramType type, DiagramStyle style) {
        this.sections = sections;
        this.tasks = tasks;
        this.range = range;
        this.title = title;
        this.type = type;
        this.style = style;
    }
}
