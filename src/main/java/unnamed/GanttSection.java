/*
 * Mutable holder for one Mermaid gantt section's name and its task list.
 */
package unnamed;

import java.util.*;

/** A Mermaid gantt section being collected: its name and tasks. */
public class GanttSection {
    public String name;
    public ArrayList tasks = new ArrayList();

    public GanttSection() {
    }
}
