/*
 * Carries a grouped diagram's data in four public final fields, which the constructor sets to the
 * references it is given; it has no behaviour beyond implementing DiagramIR.
 */
package unnamed;

import java.util.*;

/** A grouped-entries IR (timeline sections): groups, title, source language, style hints. */
public class StreamTap implements DiagramIR {
    public final List groups;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public StreamTap(List groups, String title, DiagramType type, DiagramStyle style) {
        this.groups = groups;
        this.title = title;
        this.type = type;
        this.style = style;
    }
}
