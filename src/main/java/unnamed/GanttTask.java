/*
 * Mutable record of one PlantUML gantt task, filled in as lines mention it; the boxed fields stay
 * null until some line sets them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A PlantUML gantt task being collected (a Mermaid gantt's is a {@link Task}): id, label,
 * section, start and end (epoch ms; null until resolved), duration (ms) or working days,
 * dependencies, resource, colour, progress (percent), milestone, tags, link, note and the other
 * per-task settings.
 */
public class GanttTask {
    public String id;
    public String alias;
    public String label;
    public String section;
    public Long start;
    public Long end;
    public Long duration;
    public Number workingDays;
    public final ArrayList dependencies = new ArrayList();
    /**
     * Same list as dependencies, so an entry added under either name appears under both.
     */
    public final ArrayList dependsOn = this.dependencies;
    public String resource;
    public String color;
    public Number progress;
    public boolean milestone;
    public String style;
    public String note;
    /**
     * A LinkedHashSet, so a repeated tag is kept once and tags stay in first-added order.
     */
    public final LinkedHashSet tags = new LinkedHashSet();
    public String tag;
    public String href;
    public Integer count;
    public String status;

    public GanttTask() {
    }

    public GanttTask(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
