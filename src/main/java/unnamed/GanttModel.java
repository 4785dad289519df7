/*
 * Mutable collection state for a Mermaid gantt; the axis format starts as "%Y-%m-%d" and links
 * keep their insertion order.
 */
package unnamed;

import java.util.*;

/** A Mermaid gantt being collected: sections, task links, title, axis format, tick interval, week start and diagnostics. */
public class GanttModel {
    public ArrayList sections = new ArrayList();
    public LinkedHashMap links = new LinkedHashMap();
    public String title;
    public String axisFormat = "%Y-%m-%d";
    public String tickInterval;
    public String weekday;
    public DiagnosticSink diagnostics = new DiagnosticSink();

    public GanttModel() {
    }
}
